/*
 * Payment success event; its type is stored without a getter.
 */
package com.ixvera.qianxi.base.event;

/**
 * 支付成功事件（微信支付回调页发出）
 */
public class PaySuccessEvent {

    private final int type;

    public PaySuccessEvent(int type) {
        this.type = type;
    }
}
