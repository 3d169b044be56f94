/*
 * Shows the confirmation screen for a withdrawal request, with the method and amount taken from
 * the launching bundle.
 */
package com.ixvera.wallet.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;

public class SubmitReviewActivity extends BaseActivity {
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_money)
    TextView tvMoney;

    /**
     * These defaults last only until getBundleData runs; for a missing key, getString gives null
     * and getDouble gives 0.
     */
    private String mType = "微信";
    private double mMoney = 0;

    @Override
    protected void getBundleData(Bundle bundle) {
        mType = bundle.getString("type");
        mMoney = bundle.getDouble("money");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_review;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现申请成功");
        tvType.setText("提现方式：" + mType);
        // The double is printed with Java's default formatting, for example 50 becomes
        // "提现金额：50.0元".
        tvMoney.setText("提现金额：" + mMoney + "元");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
