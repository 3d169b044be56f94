/*
 * Wraps the payment result map; a null map leaves both fields null, and memo is not read.
 */
package com.ixvera.qianxi.base.bean;

import java.util.Map;

/**
 * 支付宝支付结果（payV2 返回的 Map：resultStatus / result / memo）
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Missing keys also give null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
