/*
 * Holds six text values that are fixed at construction and turns them into one brace-wrapped line.
 * It has no getters or setters, so toString is the only way they are read.
 */
package com.ixvera.qianxi.ui.mine.bean;

public class BuyPartnerBean {

    private String address;//地址
    private String company;//公司名称
    private String phone;//电话
    private String company_address;//区域地址
    private String address_info;//地址
    private String business_license;//营业执照

    public BuyPartnerBean(String address, String company, String phone, String company_address, String address_info, String business_license) {
        this.address = address;
        this.company = company;
        this.phone = phone;
        this.company_address = company_address;
        this.address_info = address_info;
        this.business_license = business_license;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as the word null. For
        // example, a null company gives {address='A', company='null', ...}.
        return "{" +
                "address='" + address + '\'' +
                ", company='" + company + '\'' +
                ", phone='" + phone + '\'' +
                ", company_address='" + company_address + '\'' +
                ", address_info='" + address_info + '\'' +
                ", business_license='" + business_license + '\'' +
                '}';
    }
}
