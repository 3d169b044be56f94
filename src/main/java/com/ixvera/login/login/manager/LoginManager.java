/*
 * Checks whether an action may go ahead: it reads the stored user from AccountManger, and when
 * there is no user or the token is empty it shows a confirm dialog whose login button opens
 * LoginActivity.
 */
package com.ixvera.login.login.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvera.login.login.LoginActivity;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.dialog.LongRestrictDialog;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;

public class LoginManager {

    /**
     * 判断是否登录，不登录则去登录
     */
    public static boolean checkLogin(Context mContext) {
        UserInfo mUser = AccountManger.getInstance().getUserInfo();
        if (mUser != null && !TextUtils.isEmpty(mUser.getUser_token())) {
            return true;
        } else {


            // The context must be an Activity because it is cast for the dialog; the login screen
            // is started from whatever activity is on top when the button is pressed, not
            // necessarily this one.
            LongRestrictDialog.getInstance((Activity) mContext, "提示", "您还没有登录，是否去登录", "取消", "登录", new LongRestrictDialog.setOnclick() {
                @Override
                public void setonclick() {
                    ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), LoginActivity.class));
                }
            }).show();
            return false;
        }
    }

}
