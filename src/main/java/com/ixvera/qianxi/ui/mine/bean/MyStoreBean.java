/*
 * Holds the user's store name, phone number and address as read-only strings.
 */
package com.ixvera.qianxi.ui.mine.bean;

/**
 * 我的门店（634a5d86af353）。
 */
public class MyStoreBean {
    private String shop_name;
    private String phone;
    private String address_info;

    public String getShop_name() {
        return shop_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress_info() {
        return address_info;
    }
}
