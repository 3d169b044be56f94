/*
 * The settings menu: every id in ITEMS gets this activity as its click listener, and onClick
 * dispatches by id. Login password, pay password and phone changes first open the phone
 * verification page with a type code. Pay-password modification, feedback and feedback record open
 * by route path, language opens by class, and check update asks AppUpdateUtil for the server
 * version.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.dome.settings.util.AppUpdateUtil;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.RoutePathCommon;

/**
 * 设置：打开本模块的各设置页面，并检查更新。
 */
@Route(path = RoutePathCommon.ACTIVITY_SETTINGS)
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] ITEMS = {R.id.tv_login_password, R.id.tv_set_pay_password, R.id.tv_modify_pay_password,
            R.id.tv_modify_phone, R.id.tv_feedback, R.id.tv_feedback_record, R.id.tv_language, R.id.tv_check_update};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        for (int id : ITEMS) {
            // Every id must exist in activity_settings; otherwise findViewById returns null and
            // this line throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_login_password) {
            verifyPhone(1);
        } else if (id == R.id.tv_set_pay_password) {
            verifyPhone(2);
        } else if (id == R.id.tv_modify_pay_password) {
            routeActivity(RoutePathCommon.ACTIVITY_MODIFY_PWD_PAY);
        } else if (id == R.id.tv_modify_phone) {
            verifyPhone(3);
        } else if (id == R.id.tv_feedback) {
            routeActivity(RoutePathCommon.ACTIVITY_FEEDBACK);
        } else if (id == R.id.tv_feedback_record) {
            routeActivity(RoutePathCommon.ACTIVITY_Feedback_Record);
        } else if (id == R.id.tv_language) {
            openActivity(LanguageLikeActivity.class);
        } else if (id == R.id.tv_check_update) {
            // 取到服务器版本后：有新版本则开始更新，否则提示已是最新
            AppUpdateUtil.getInstance().getNetVersion(mActivity, (version, isUpdate, isForce) ->
                    AppUpdateUtil.getInstance().checkUpdate(mActivity, isUdpate -> toast("已是最新版本 " + version)));
        }
    }

    /**
     * 先短信验证当前手机号：1 登录密码，2 支付密码，其他 更换手机号
     */
    private void verifyPhone(int type) {
        Bundle bundle = new Bundle();
        // Type 3 is used for the phone change; pay-password modification does not pass through
        // here and routes straight to its own page.
        bundle.putInt("ModifyType", type);
        routeActivity(RoutePathCommon.ACTIVITY_MODIFY_PWD, bundle);
    }
}
