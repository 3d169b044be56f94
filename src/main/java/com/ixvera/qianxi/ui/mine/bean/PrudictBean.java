/*
 * Holds a product's id and price as read-only strings.
 */
package com.ixvera.qianxi.ui.mine.bean;

/**
 * 身份产品（5cd2b4631e656，group 3–5）。
 */
public class PrudictBean {
    private String id;
    private String money;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }
}
