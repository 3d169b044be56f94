/*
 * Runs the withdrawal screen. It loads the withdrawable balance and fee rate, a rules text for the
 * tips dialog and an HTML notice, then lets the user enter an amount and pick a payout channel. On
 * submit, the amount is checked against the loaded balance and a minimum of 10, and then
 * WithdrawPresenter sends the request behind a progress dialog. The activity is its own
 * CommonBack, so getSucc or getError closes that dialog. A response with code 1 also opens
 * SubmitReviewActivity and posts two EventBus events. Each resume refreshes the pay-password flag
 * in the shared user info.
 */
package com.ixvera.wallet.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.ixvera.wallet.wallet.bean.PasswordStatus;
import com.ixvera.wallet.wallet.dialog.WithdrawalRulesDialog;
import com.ixvera.wallet.wallet.presenter.WithdrawPresenter;
import com.ixvera.widget.utils.ProgressUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现
 */
@Route(path = "/wallet/withdraw")
public class WithdrawActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R2.id.tv_fee)
    TextView tvFeat;
    @BindView(R2.id.edt_money)
    EditText edtMoney;
    @BindView(R2.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R2.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R2.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R2.id.web_view)
    WebView webView;
    /**
     * Rules returned by getWithdrawRule; null until that call succeeds, and while it is null the
     * tips icon does nothing.
     */
    private TreatyBean myTreatyBean;

    /**
     * The label and the channel code below start in step for the WeChat option, and the radio
     * listener changes them together.
     */
    private String mTypeLabel = "微信";

    private String type = "1";

    /**
     * Null until getMyMoney succeeds; until then the submit check treats the balance as 0.
     */
    private MyMoneyBean myMoneyBean;

    private WithdrawPresenter withdrawPresenter;

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现");
        rightTitle.setText("提现明细");
        rightTitle.setTextColor(getResources().getColor(R.color.color_666666));
        rightTitle.setVisibility(View.VISIBLE);

        withdrawPresenter = new WithdrawPresenter(mActivity);

        // Failure is ignored, leaving myTreatyBean null.
        withdrawPresenter.getWithdrawRule(new CommonBack<TreatyBean>() {
            @Override
            public void getSucc(TreatyBean para) {
                myTreatyBean = para;
            }

            @Override
            public void getError(int code, String error) {

            }
        });

        initRgPay();
        getMyMoney();
        getWenXinTips();

        edtMoney.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;

                // Mirrors the entry into tvAllPrice with a ￥ prefix; typing 50 shows ￥50, and
                // clearing the field blanks the label.
                if (!StringUtils.isEmpty(s.toString())) {
                    tvAllPrice.setText("￥" + temp);
                } else {
                    tvAllPrice.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * 获取提现提示内容
     */
    private void getWenXinTips() {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", "12")
                .build()
                .getAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null && !StringUtils.isEmpty(data.data.getContent())) {
                            // The HTML is loaded with no base URL, so relative links in it have
                            // nothing to resolve against.
                            webView.loadDataWithBaseURL(null, data.data.getContent(), "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    private void getMyMoney() {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("5cc45274d6be9"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> data) {

                        myMoneyBean = data.data;
                        if (myMoneyBean != null) {
                            // The balance string is shown as received and also kept in myMoneyBean
                            // for the submit check; bili is shown as the fee percentage.
                            tvCanWithdraw.setText(myMoneyBean.getUser_money());
                            tvFeat.setText("提现收取 " + myMoneyBean.getBili() + "% 的手续费");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @OnClick({R2.id.right_title, R2.id.tv_withdraw, R2.id.img_tips})
    public void setClick(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {//提现明细
            routeActivity("/wallet/withdraw_detail");

        } else if (id == R.id.tv_withdraw) {//提现

            String money = edtMoney.getText().toString().trim();
            if (!StringUtils.isEmpty(money)) {

                // Worked example: with a balance of 100, entering 150 is refused as insufficient,
                // 8 passes that check but fails the minimum, and 50 goes on to the request.
                double me_money = StringUtils.toDouble(money);
                double my_money = myMoneyBean != null ? StringUtils.toDouble(myMoneyBean.getUser_money()) : 0;

                //余额不足
                if (me_money > my_money) {
                    ToastUtils.show(mActivity, "余额不足");
                } else {

                    // The balance check comes first, so 5 entered before the balance loads reports
                    // insufficient funds rather than the minimum.
                    if (me_money<10){
                        ToastUtils.show(mActivity, "最低提现10");
                        return;
                    }

                    // The dialog is dismissed in getSucc or getError once a response arrives.
                    ProgressUtils.showDialog(mActivity,"");
                    // The amount is sent as the trimmed text the user typed, with type taken from
                    // the selected channel.
                    withdrawPresenter.getWithdraw(money, type, "password",this);
                    //1-微信、2-支付宝、3-银行卡
                }

            } else {
                ToastUtils.show(mActivity, "请输入提现金额");
            }

        } else if (id == R.id.img_tips) {
            if (myTreatyBean != null) {
                new WithdrawalRulesDialog(mActivity, myTreatyBean.getName(), myTreatyBean.getContent()).show();
            }

        }
    }

    /**
     * Any non-null response ends with a toast of its msg, the dialog closed and the screen
     * finished, whatever its code.
     */
    @Override
    public void getSucc(BaseResponse para) {
        if(para!=null){
            if(para.code==1){

                Bundle bundle = new Bundle();
                bundle.putString("type", mTypeLabel);
                // The amount is read again from the input field, not stored at submit time, and
                // passed on as a double along with the channel label.
                bundle.putDouble("money", StringUtils.toDouble(edtMoney.getText().toString().trim()));
                openActivity(SubmitReviewActivity.class, bundle);


                // Event codes 20 and 23 go to EventBus subscribers elsewhere; their effect is set
                // by those listeners.
                MessageEvent messageEvent = new MessageEvent(20);
                EventBus.getDefault().post(messageEvent);

                MessageEvent messageReset = new MessageEvent(23);
                EventBus.getDefault().post(messageReset);

            }

            ToastUtils.show(mActivity, para.msg);
            ProgressUtils.dissDialog();
            finish();
        }


    }

    @Override
    public void getError(int code, String error) {
        // Only the error text is shown and the dialog closed; the screen stays open so the user
        // can submit again.
        ToastUtils.show(mActivity,error);
        ProgressUtils.dissDialog();
    }

    private void initRgPay() {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // mTypeLabel takes the button's visible text, so it follows the layout's labels.
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                mTypeLabel = checkedRadioButton.getText().toString();

                // type maps the checked button to the channel code that goes out with the
                // withdrawal request.
                if (checkedId == R.id.rb_wechat) {
                    checkedRadioButton.isChecked();
                    type = "1";
                } else if (checkedId == R.id.rb_ali) {
                    checkedRadioButton.isChecked();
                    type = "2";
                } else if (checkedId == R.id.rb_bank) {
                    checkedRadioButton.isChecked();
                    type = "3";
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so a pay password set on another screen is
        // picked up when the user returns.
        getPasswordStatus();
    }

    /**
     * 获取支付密码设置状态
     */
    private void getPasswordStatus() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("604f064040df0"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<PasswordStatus>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PasswordStatus> data) {
                        if (data != null && data.data != null) {
                            // Writes into the shared user info held by AccountManger, so other
                            // readers of is_set_paypwd see the new value; a failed call leaves it
                            // unchanged.
                            AccountManger.getInstance().getUserInfo().is_set_paypwd = data.data.is_pay_password;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


}
