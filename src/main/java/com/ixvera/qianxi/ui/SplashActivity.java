/*
 * Decides where the app goes after the start screen. Each time it opens, it writes "vip" = "1" to
 * the private "vip" preferences. If a user status is stored, it waits three seconds through
 * MyHandler and then routes to MainActivity when logged in or to LoginActivity otherwise. Without
 * a stored status it shows UserTreatyDialog; accepting stores status 1, starts the SDKs and either
 * routes the same way or opens GuideActivity.
 */
package com.ixvera.qianxi.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.login.login.LoginActivity;
import com.ixvera.qianxi.AppApplication;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CacheUtil;
import com.ixvera.qianxi.dialog.UserTreatyDialog;
import com.ixvera.qianxi.ui.guide.GuideActivity;
import com.blankj.utilcode.util.SPUtils;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_start)
    ImageView ivStart;
    private MyHandler mHandler = new MyHandler();

    @Override
    protected void initViewsAndEvents() {
        // 沉浸式状态栏
        initStatusBar(true);
        initView();
    }

    private void initView() {

        showGuidelines();
    }

    public void showGuidelines() {


        SharedPreferences sp = getSharedPreferences("vip", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString("vip", "1");

        // commit writes synchronously, so the value is stored before the routing below starts.
        editor.commit();


        if (isUserStatus()) {
            // Only what=0 is sent; MyHandler calls goFinish for any message.
            mHandler.sendEmptyMessageDelayed(0, 3000);
        } else {
            new UserTreatyDialog(mActivity, new UserTreatyDialog.setOnClick() {
                @Override
                public void onClick() {
                    new CacheUtil().saveUserStatus(1);
                    AppApplication.getInstance().initSdk();

                    // SPUtils returns false for a key never set, so a first run opens the guide;
                    // that branch leaves this screen open, while goFinish closes it.
                    if (SPUtils.getInstance().getBoolean("index_first")) {
                        goFinish();
                    } else {
                        openActivity(GuideActivity.class);
                    }
                }
            }).show();
        }
    }

    private boolean isUserStatus() {
        // Any stored value other than -1 counts, so the status 1 saved by the dialog skips the
        // dialog on later starts.
        return new CacheUtil().getUserStatus() != -1;
    }

    private void goFinish() {
        if (AccountManger.getInstance().isLogin()) {
            openActivity(MainActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }
        // Finishing after starting the next screen keeps back navigation from returning here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);              //绑定ButterKnife

    }

    @Override
    protected void onDestroy() {
        // A screen gone before the 3 seconds are up no longer routes on.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goFinish();
        }
    }
}
