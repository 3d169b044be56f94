package com.ixvera.qianxi.base.bean;

/**
 * 通用 EventBus 事件，按 code 区分
 */
public class GeneralMessageEvent<T> {

    private final int code;

    public GeneralMessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
