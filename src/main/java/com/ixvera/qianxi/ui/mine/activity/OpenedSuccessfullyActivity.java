/*
 * Shows a result screen after a payment or a submission. The caller passes a "type" extra that
 * picks the headline and a "pay_type" extra that picks the payment label. The current time is
 * stamped once, when the screen opens. initViewsAndEvents reads both extras, formats the time and
 * then switches on type, and the back image only closes the screen.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OpenedSuccessfullyActivity extends BaseActivity {

    @BindView(R.id.tv_opened)
    TextView tv_opened;
    @BindView(R.id.img_black_c)
    ImageView imgBack;
    @BindView(R.id.tv_zhifu_type)
    TextView tv_zhifu_type;
    @BindView(R.id.tv_zhifu_time)
    TextView tv_zhifu_time;

    /**
     * Stored as fields but read only inside initViewsAndEvents; pay_type matters only for types
     * "0", "1" and "3".
     */
    private String type;
    private String pay_type;
    
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_opened_successfully;
    }

    @Override
    protected void initViewsAndEvents() {

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        pay_type = intent.getStringExtra("pay_type");

        // Minute precision in the device locale, so the seconds are dropped: 14:05:59 shows as
        // 14:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Read from the clock when this screen opens, not from any payment data passed in through
        // the intent.
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        tv_zhifu_time.setText("支付时间：" + time);

        // A type with no matching case leaves the headline and the payment label as the layout
        // sets them, though the time text is already filled in.
        switch (type) {
            case "0":
                tv_opened.setText("开通会员成功");
                // Only "1" picks the first payment label; every other value, an empty string
                // included, gets the second.
                if (pay_type.equals("1")) {
                    tv_zhifu_type.setText("支付方式：微信支付");
                } else {
                    tv_zhifu_type.setText("支付方式：支付宝支付");
                }
                // Only types "0", "1" and "3" force the time line visible; "2" and "4" leave its
                // visibility as the layout declares it.
                tv_zhifu_time.setVisibility(View.VISIBLE);
                break;
            case "1":
            // "1" and "3" share the same purchase-success branch.
            case "3":
                tv_opened.setText("购买成功");
                tv_zhifu_time.setVisibility(View.VISIBLE);
                if (pay_type.equals("1")) {
                    tv_zhifu_type.setText("支付方式：微信支付");
                } else {
                    tv_zhifu_type.setText("支付方式：支付宝支付");
                }
                break;
            case "2":
                tv_opened.setText("支付成功");
                // This case puts a waiting notice in the payment-label view instead of a payment
                // method.
                tv_zhifu_type.setText("请等待平台分配实体店，预计1-3个工作日");
                break;
            case "4":
                tv_opened.setText("您已成功提交资料至后台，请耐心等待平台审核");
                // Cleared so that a submission shows no payment label.
                tv_zhifu_type.setText("");
                break;

        }
    }

    @OnClick({R.id.img_black_c})
    public void onClick() {
        // Closes the screen and returns to whatever activity is beneath it.
        finish();
    }
}
