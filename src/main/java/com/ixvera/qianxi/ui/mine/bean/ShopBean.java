/*
 * Holds a province and an area set once by the constructor, with no getters.
 */
package com.ixvera.qianxi.ui.mine.bean;

/**
 * 开通红娘/人工牵线时随订单提交的地址，由 Gson 转成 order_info。
 */
public class ShopBean {
    private String province;
    private String area;

    public ShopBean(String province, String area) {
        this.province = province;
        this.area = area;
    }
}
