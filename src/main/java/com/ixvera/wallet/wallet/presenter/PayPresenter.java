/*
 * Starts payment calls and reports their results through two view interfaces. IPayInfoView
 * receives the order-placing result, and IWxZfbBalancePayInfoView receives the results of the two
 * order_sn-based calls. The constructor used decides which view fields are set, and any view it is
 * not given stays null. So goPayOrder needs IPayInfoView, while goPayWxpay and goZfbpay need
 * IWxZfbBalancePayInfoView. Each request is built on whatever Activity
 * ActivityUtils.getTopActivity() returns at call time.
 */
package com.ixvera.wallet.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.PayOrderBean;
import com.ixvera.wallet.wallet.bean.WxPayBean;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.Map;

public class PayPresenter {
    private Activity context;
    /**
     * Receiver for goPayOrder results; left null by the constructor that takes only
     * IWxZfbBalancePayInfoView.
     */
    private IPayInfoView iPayInfoView;
    /**
     * Receiver for goPayWxpay and goZfbpay results; left null by the constructor that takes only
     * IPayInfoView.
     */
    private IWxZfbBalancePayInfoView iWxpayInfoView;

    public PayPresenter(Activity context, IPayInfoView iPayInfoView) {
        this.context = context;
        this.iPayInfoView = iPayInfoView;
    }

    public PayPresenter(Activity context, IWxZfbBalancePayInfoView iWxpayInfoView) {
        this.context = context;
        this.iWxpayInfoView = iWxpayInfoView;
    }

    /**
     * Sets both views, so every request method of this presenter has a receiver.
     */
    public PayPresenter(Activity context, IPayInfoView iPayInfoView, IWxZfbBalancePayInfoView iWxpayInfoView) {
        this.context = context;
        this.iPayInfoView = iPayInfoView;
        this.iWxpayInfoView = iWxpayInfoView;
    }

    /**
     * Every entry of the caller's map is posted as a request parameter, and on success only the
     * unwrapped PayOrderBean reaches goPaySuccess.
     */
    public void goPayOrder(Map<String, Object> map) {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(WalletRequestApi.getUrl("5d784b976769e"))
                .addParams(map)
                .build()
                .postAsync(new ICallback<MyBaseResponse<PayOrderBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PayOrderBean> response) {
                        iPayInfoView.goPaySuccess(response.data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        iPayInfoView.goPayError(errorCode, msg);
                    }
                });
    }

    /**
     * Posts only order_sn and hands the WxPayBean from the response's data field to
     * goWxpaySuccess.
     */
    public void goPayWxpay(String orderSn) {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(WalletRequestApi.getUrl("634cd182224d3"))
                .addParam("order_sn",orderSn)
                .build()
                .postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WxPayBean> response) {
                        iWxpayInfoView.goWxpaySuccess(response.data);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        iWxpayInfoView.goWxpayError(errorCode,msg);
                    }
                });
    }

    /**
     * Unlike the other two calls, success passes the whole MyBaseResponse<String> envelope to
     * goZfbpaySuccess instead of only its data, so the receiver unwraps it itself.
     */
    public void goZfbpay(String orderSn) {
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(WalletRequestApi.getUrl("634cd2261a020"))
                .addParam("order_sn",orderSn)
                .build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> response) {
                        iWxpayInfoView.goZfbpaySuccess(response);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        iWxpayInfoView.goZfbpayError(errorCode,msg);
                    }
                });
    }

    public interface IPayInfoView {
        void goPaySuccess(PayOrderBean payOrderBean);

        void goPayError(int errorCode, String msg);
    }

    public interface IWxZfbBalancePayInfoView {
        void goWxpaySuccess(WxPayBean wxPayBean);

        void goWxpayError(int errorCode, String msg);

        void goZfbpaySuccess(MyBaseResponse<String> stringMyBaseResponse);

        void goZfbpayError(int errorCode, String msg);
    }
}
