/*
 * Drives a purchase and payment flow for one view. putBuyShopOrPartner places an order and hands
 * back an OrderSnBean. That bean's order_sn field has the same name as the order_sn parameter that
 * putWxPay and putZfbPay send. getPrudict fetches a product list by group, and getPartnerPrice
 * fetches a price by address. Each method posts to its own fixed URL key and forwards the typed
 * response unchanged to the matching view method.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.OrderSnBean;
import com.ixvera.qianxi.ui.mine.bean.PrudictBean;
import com.ixvera.wallet.wallet.bean.WxPayBean;

import java.util.ArrayList;

public class OpenShopPresenter implements OpenShopImpl {


    /**
     * Every response is delivered to one of this view's five methods.
     */
    private OpenShopView mView;
    private Activity mActivity;

    public OpenShopPresenter(OpenShopView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }


    /**
     * orderType must not be null, because orderType.equals would throw. With orderType "7" and
     * money "99", the request sends order_money=99. With orderType "3" and money "12", it sends
     * product_id=12.
     */
    @Override
    public void putBuyShopOrPartner(String orderInfo, String remark, String orderType, String money, String payType) {//购买商铺/合伙人
        // order_type 为 7 时按金额下单，否则按商品 id 下单
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("5d784b976769e")).addParam("order_info",orderInfo)
                .addParam("remark",remark).addParam("order_type",orderType).addParam(orderType.equals("7")? "order_money":"product_id",money).addParam("pay_type",payType).build()
                .postAsync(new ICallback<MyBaseResponse<OrderSnBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OrderSnBean> orderSnBeanMyBaseResponse) {
                // Forwards the whole MyBaseResponse<OrderSnBean>, not just the order number.
                mView.putBuyShopOrPartner(orderSnBeanMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void putWxPay(String orderSn) {//微信支付
        // orderSn is sent as given under order_sn, and a null or empty value is not checked here.
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("634cd182224d3")).addParam("order_sn",orderSn).build()
                .postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WxPayBean> signBeanMyBaseResponse) {
                // The WeChat response is typed with WxPayBean from the wallet package.
                mView.putWxPay(signBeanMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void putZfbPay(String orderSn) {//支付宝 Android付
        // Builds the same request as putWxPay, but with a different URL key and a plain String
        // result instead of WxPayBean.
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("634cd2261a020")).addParam("order_sn", orderSn).build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> signBeanMyBaseResponse) {
                // The String payload reaches the view untouched, and any parsing is left to
                // OpenShopView.putZfbPay.
                mView.putZfbPay(signBeanMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void getPrudict(String group) {//任务--->首页
        // group is the only parameter, so group "2" sends group=2.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl
                ("5cd2b4631e656")).addParam("group", group).build()
                .postAsync(new ICallback<MyBaseResponse<ArrayList<PrudictBean>>>() {
            // The list arrives already typed as ArrayList<PrudictBean> inside the wrapper.
            @Override
            public void onSuccess(MyBaseResponse<ArrayList<PrudictBean>> arrayListMyBaseResponse) {
                mView.getPrudict(arrayListMyBaseResponse);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * address is sent unchanged, so the same text always produces the same request.
     */
    @Override
    public void getPartnerPrice(String address) {//合伙人----或地址----价格
        // The price comes back as a String, and callers must parse it.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl
                ("632053f02d3b6")).addParam("address", address).build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> arrayListMyBaseResponse) {
                // Forwards the whole wrapper to getPartnerPrice on the view.
                mView.getPartnerPrice(arrayListMyBaseResponse);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
