/*
 * Carries the shop-opening details as twelve strings fixed by the constructor. With no getters,
 * the values can only be read by a serializer that reads fields directly.
 */
package com.ixvera.qianxi.ui.mine.bean;

/**
 * 开通实体店时随订单提交的资料，由 Gson 转成 order_info。
 */
public class BuyShopBean {
    private String company_address;
    private String address_info;
    private String shop_name;
    private String phone;
    private String principal_name;
    private String principal_mobile;
    private String idcard_no;
    private String idcard_front;
    private String idcard_reverse;
    private String business_license;
    /**
     * Coordinates are held as strings and sent exactly as the caller formatted them.
     */
    private String latitude;
    private String longitude;

    /**
     * The parameters are positional and all strings, so swapping two arguments compiles without
     * error; the order matches the field order above.
     */
    public BuyShopBean(String company_address, String address_info, String shop_name, String phone, String principal_name, String principal_mobile, String idcard_no, String idcard_front, String idcard_reverse, String business_license, String latitude, String longitude) {
        this.company_address = company_address;
        this.address_info = address_info;
        this.shop_name = shop_name;
        this.phone = phone;
        this.principal_name = principal_name;
        this.principal_mobile = principal_mobile;
        this.idcard_no = idcard_no;
        this.idcard_front = idcard_front;
        this.idcard_reverse = idcard_reverse;
        this.business_license = business_license;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
