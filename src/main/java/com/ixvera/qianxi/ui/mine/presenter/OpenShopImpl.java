/*
 * Declares five requests that an open-shop presenter offers: an order purchase, two payment calls
 * that take an order number, a product list and a partner price.
 */
package com.ixvera.qianxi.ui.mine.presenter;

public interface OpenShopImpl {


    //购买商铺/合伙人
    void putBuyShopOrPartner(String orderInfo,String remark,String orderType,String money,String payType);

    //微信支付
    void putWxPay(String orderSn);

    //支付宝 Android付
    void putZfbPay(String orderSn);

    //任务--->首页
    void getPrudict(String group);

    //合伙人----或地址----价格
    void getPartnerPrice(String address);


}
