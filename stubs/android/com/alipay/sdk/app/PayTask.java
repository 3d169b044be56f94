// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): Alipay can't be had here, so payV2 answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 answers "6001" (the user left the payment). Only a test may set {@link #answerPaid}, to have it answer
 * "9000" (paid); the server learns of a payment from Alipay, not from the app, so the test tells the server itself.
 */
public class PayTask {
    public static volatile boolean answerPaid = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("memo", answerPaid ? "" : "用户中途取消");
        result.put("result", answerPaid ? orderInfo : "");
        return result;
    }
}
