/*
 * Runs the recharge screen. It shows the user's current balance, loads recharge packages into a
 * three-column grid, and lets the user pick one package and either WeChat Pay or Alipay. It then
 * creates an order and hands the payment to the matching SDK. A tap on tv_recharge goes through
 * setClick to PayPresenter.goPayOrder, then goPaySuccess, then a WxZfbBalancePay callback that
 * launches the SDK. The fields pay and the selection flags on listDatas are the state shared
 * between the listeners and the click handler. Both payment success paths post MessageEvent 20 and
 * 23 and then close the screen.
 */
package com.ixvera.wallet.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.common.BaseGoto;
import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.bean.PayResult;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.qianxi.base.event.PaySuccessEvent;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.adapter.RechargeAdapter;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.ixvera.wallet.wallet.bean.PayOrderBean;
import com.ixvera.wallet.wallet.bean.RechargeBean;
import com.ixvera.wallet.wallet.bean.WithdrawConnetBean;
import com.ixvera.wallet.wallet.bean.WxPayBean;
import com.ixvera.wallet.wallet.presenter.PayPresenter;
import com.ixvera.wallet.wallet.presenter.RechargePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/wallet/recharge")
public class RechargeActivity extends BaseActivity implements PayPresenter.IPayInfoView, CommonBack<List<RechargeBean>> {
    /**
     * Value of pay that selects Alipay; any other value, in practice 1, selects WeChat Pay.
     */
    public static final int ZFBPAY = 2;
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R2.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R2.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R2.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.rb_wx_chat)
    RadioButton rbWxChat;
    @BindView(R2.id.rb_ali)
    RadioButton rbAli;
    /**
     * Comes from the launching intent, and initViewsAndEvents reads user_money from it without a
     * null check, so the extra must be present.
     */
    private MyMoneyBean myMoneyBean;
    private List<RechargeBean> listDatas = new ArrayList<>();
    private RechargeAdapter rechargeAdapter;
    /**
     * Starts at 1 so WeChat Pay is the default until the radio group listener changes it.
     */
    private int pay = 1;

    private WithdrawConnetBean withdrawConnetBeans;
    private RechargePresenter rechargePresenter;
    private PayPresenter mPayPresenter;


    @Override
    protected void getIntentData(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The caller is expected to put a Serializable MyMoneyBean under the key "data".
            myMoneyBean = (MyMoneyBean) bundle.getSerializable("data");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("充值");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_problem_black);
        // The help icon opens the same config page, id 10, as the tv_rule link in setClick.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfig(10);
            }
        });
        tvCurrentMoney.setText("我的仟僖币: " + myMoneyBean.user_money);
        initRgPay();
        // The adapter must exist before the recharge request is sent, because getSucc feeds the
        // result into rechargeAdapter.
        RechargeAdapter();
        // PayPresenter reports order creation to this activity and payment parameters to
        // WxZfbBalancePay.
        mPayPresenter = new PayPresenter(mActivity, this, new WxZfbBalancePay());
        rechargePresenter = new RechargePresenter(mActivity);
        // The package list comes back through getSucc, or getError on failure.
        rechargePresenter.getRechargeMoney(this);
    }

    @OnClick({R2.id.rl_back, R2.id.tv_recharge, R2.id.tv_rule})
    public void setClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_rule) {
            getConfig(10);
        } else if (id == R.id.tv_recharge) {
            // The order request carries order_type 1, the selected package id and the pay channel
            // name.
            Map<String, Object> map = new HashMap<>();
            map.put("order_type", 1);
            if (listDatas != null && listDatas.size() > 0) {

                String id1 = "";
                // Keeps the id of the last selected item. Item clicks clear every other flag, so
                // at most one is set; with none selected, product_id is sent as "". With an empty
                // list, product_id is left out of the map entirely.
                for (int i = 0; i < listDatas.size(); i++) {
                    if (listDatas.get(i).isSelect()) {
                        id1 = listDatas.get(i).getId();
                    }
                }
                map.put("product_id", id1);
            }
            // For example, pay == 2 sends "alipay", and pay == 1 sends "wxpay".
            map.put("pay_type", pay == ZFBPAY ? "alipay" : "wxpay");
            mPayPresenter.goPayOrder(map);
        }
    }

    private void initRgPay() {
        // Maps the checked radio button id to the pay code; a checked id matching neither button
        // leaves pay unchanged.
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                rb.getText().toString();
                if (checkedId == R.id.rb_wx_chat) {
                    rb.isChecked();
                    pay = 1;
                } else if (checkedId == R.id.rb_ali) {
                    rb.isChecked();
                    pay = ZFBPAY;
                }
            }
        });
    }

    private void RechargeAdapter() {
        rlvList.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(this, listDatas);
        rlvList.setAdapter(rechargeAdapter);
        // Single selection: every item is cleared, then the tapped one is set, and the whole grid
        // is redrawn so the old highlight disappears.
        rechargeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((RechargeBean) adapter.getItem(i)).setSelect(false);
                }
                ((RechargeBean) adapter.getItem(position)).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts the config id and, if the response carries data, opens a web view with the item's name
     * as title and its content as body; a failure shows nothing.
     */
    private void getConfig(int id) {
        ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null) {
                            if (data.data != null) {
                                BaseGoto.toWebView(mActivity, data.data.getName(),data.data.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    @Override
    public void goPaySuccess(PayOrderBean data) {
        // The channel is chosen by pay at the moment the order response arrives, so a radio change
        // made while the request is in flight decides the method used.
        if (data != null) {
            if (pay == 1) {
                mPayPresenter.goPayWxpay(data.getOrder_sn());
            } else {
                mPayPresenter.goZfbpay(data.getOrder_sn());
            }
        }
    }

    @Override
    public void goPayError(int code, String msg) {
        toast(msg);
    }

    /**
     * Receives the payment parameters for an already created order and starts the matching SDK
     * flow.
     */
    private class WxZfbBalancePay implements PayPresenter.IWxZfbBalancePayInfoView {

        @Override
        public void goWxpaySuccess(WxPayBean data) {
            if (data != null) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
                api.registerApp("YOUR_WX_APP_ID");
                // Copies the server's signed parameters into a PayReq; the numeric timestamp is
                // turned into a string by concatenation, since the SDK field is a String.
                PayReq reqData = new PayReq();
                reqData.appId = data.getAppid();//应用ID
                reqData.partnerId = data.getPartnerid();//商户号
                reqData.prepayId = data.getPrepayid();
                reqData.packageValue = data.getPackageX();
                reqData.nonceStr = data.getNoncestr();
                reqData.timeStamp = data.getTimestamp() + "";
                reqData.sign = data.getSign();//签名
                // Hands the request to the WeChat app; the outcome is not returned here.
                api.sendReq(reqData);
            }
        }

        @Override
        public void goWxpayError(int code, String msg) {

        }

        @Override
        public void goZfbpaySuccess(MyBaseResponse<String> data) {
            // An empty order string skips the payment.
            if (data != null && !StringUtils.isEmpty(data.data)) {
                orderInfo = data.data;
                // payV2 blocks until the user finishes in the Alipay flow, so it runs on its own
                // thread and reports back through mHandler.
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }
        }

        @Override
        public void goZfbpayError(int code, String msg) {

        }


        /**
         * Written by goZfbpaySuccess before the thread starts and read by payRunnable.
         * Thread.start makes the write visible to the new thread.
         */
        private String orderInfo = "";

        @SuppressLint("HandlerLeak")
        private Handler mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // what 2 is the tag that payRunnable sets on its result message.
                    case 2:
                        //支付宝充值
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Same success handling as payWxSuccess: post events 20 and 23, then
                            // close the screen.
                            MessageEvent messageEvent = new MessageEvent(20);
                            EventBus.getDefault().post(messageEvent);
                            MessageEvent messageEvent1 = new MessageEvent(23);
                            EventBus.getDefault().post(messageEvent1);
                            finish();
                        } else {
                            // 其他值均提示支付失败
                            Toast.makeText(RechargeActivity.this, "支付失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }

            ;
        };

        private Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                // 调用支付宝支付
                PayTask alipay = new PayTask(RechargeActivity.this);
                // The true argument lets the SDK show its own loading UI; the result map is
                // wrapped by PayResult in mHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
    }


    @Subscribe
    public void payWxSuccess(PaySuccessEvent aaaEvent) {
        Log.e("api2", "PaySuccessEvent");
        if (aaaEvent != null) {
            MessageEvent messageEvent = new MessageEvent(20);
            EventBus.getDefault().post(messageEvent);
            MessageEvent messageEvent1 = new MessageEvent(23);
            EventBus.getDefault().post(messageEvent1);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void getSucc(List<RechargeBean> data) {
        if (data != null && data.size() > 0) {
            data.get(0).setSelect(true);
            listDatas = data;
            rechargeAdapter.addNewData(data);

        }
    }

    @Override
    public void getError(int code, String error) {

    }
}
