/*
 * Receives the five open-shop responses, each wrapped in MyBaseResponse: an OrderSnBean order,
 * WxPayBean and String payment data, a PrudictBean list and a String price.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.OrderSnBean;
import com.ixvera.qianxi.ui.mine.bean.PrudictBean;
import com.ixvera.wallet.wallet.bean.WxPayBean;

import java.util.ArrayList;

public interface OpenShopView {


    //购买商铺/合伙人
    void putBuyShopOrPartner(MyBaseResponse<OrderSnBean> data);

    //微信支付
    void putWxPay(MyBaseResponse<WxPayBean> data);




    //支付宝 Android付
    void putZfbPay(MyBaseResponse<String> data);

    //任务--->首页
    void getPrudict(MyBaseResponse<ArrayList<PrudictBean>> data);


    //合伙人----或地址----价格
    void getPartnerPrice(MyBaseResponse<String> data);
}
