/*
 * Shows the account-binding menu with three entries. A tap on one of the three views reaches
 * onClick, which picks the destination by view id.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.wallet.wallet.binding.BindingAliPayActivity;
import com.ixvera.wallet.wallet.binding.BindingWxPayActivity;

public class AccountBindingActivity extends BaseActivity {


    @Override
    protected void initViewsAndEvents() {
        initTitle("账号绑定");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_binding;
    }


    /**
     * The two wallet screens are opened by class, while the bank binding is reached by passing a
     * route path string to routeActivity. An id outside the three falls to the empty default and
     * does nothing.
     */
    @OnClick({R.id.tv_ali, R.id.tv_wx, R.id.tv_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ali:
                openActivity(BindingAliPayActivity.class);
                break;
            case R.id.tv_wx:
                openActivity(BindingWxPayActivity.class);
                break;
            case R.id.tv_bank:
                routeActivity("/wallet/binding_bank_pay");
                break;
            default:
        }

    }
}
