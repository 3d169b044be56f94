/*
 * Screen listing three account bindings. On start it asks the presenter for the binding state of
 * types 1, 2 and 3, and each answer that returns a bean relabels the matching TextView as bound.
 * Tapping a row opens the Alipay or WeChat binding activity directly, or routes to the bank card
 * binding path.
 */
package com.ixvera.wallet.wallet.binding;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;
import com.ixvera.wallet.wallet.bean.BindingAccBean;
import com.ixvera.wallet.wallet.presenter.BindingAccPresenter;

/**
 * @Description 绑定账号
 */
@Route(path = "/wallet/binding_acc_ac")
public class BindingAccActivity extends BaseActivity {
    @BindView(R2.id.tv_ali)
    TextView tvAli;
    @BindView(R2.id.tv_wx)
    TextView tvWx;
    @BindView(R2.id.tv_bank)
    TextView tvBank;
    private BindingAccPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_acc;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter must exist before getBandStatus runs, since each call goes through it.
        mPresenter = new BindingAccPresenter(this.mActivity);
        initTitle("账号绑定");
        // The three requests are independent, so their answers may arrive in any order, and each
        // one touches only its own label.
        getBandStatus(1);
        getBandStatus(2);
        getBandStatus(3);
    }

    /**
     * 1微信，2支付宝，3银行卡绑定
     */
    private void getBandStatus(int type) {
        mPresenter.bindingAcc(type, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean bean) {
                // A null bean leaves the label with its layout text, and errors are ignored below,
                // so a failed request looks the same as an unbound account.
                if (bean != null) {
                    switch (type) {
                        case 1:
                            tvWx.setText("已绑定微信");
                            break;
                        case 2:
                            tvAli.setText("已绑定支付宝");
                            break;
                        case 3:
                            tvBank.setText("已绑定银行卡");
                            break;
                    }
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    @OnClick({R2.id.tv_ali, R2.id.tv_wx,R2.id.tv_bank})
    public void onClick(View view) {
        int id = view.getId();
        // Matching uses R.id at runtime while the annotation uses R2.id, so both must name the
        // same three views.
        if (id == R.id.tv_ali) {
            //支付宝绑定
            openActivity(BindingAliPayActivity.class);
        } else if (id == R.id.tv_wx) {
            //微信绑定
            openActivity(BindingWxPayActivity.class);
        }else if (id == R.id.tv_bank) {
            //银行卡
            routeActivity("/wallet/binding_bank_pay");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
