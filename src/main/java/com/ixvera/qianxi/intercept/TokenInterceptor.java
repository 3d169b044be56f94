/*
 * Inspects every network response string for session error codes and reacts on the top activity.
 * Code -201 logs the account out and runs the login check. Code -202 logs out and shows a confirm
 * popup whose button opens the login screen and closes every other screen. Responses that fail to
 * parse, or that carry other codes, are left alone.
 */
package com.ixvera.qianxi.intercept;

import android.content.Intent;

import com.ixvera.common.utils.JSONUtils;
import com.ixvera.login.login.LoginActivity;
import com.ixvera.login.login.manager.LoginManager;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;

public class TokenInterceptor implements NetworkInterceptor {

    @Override
    public void interceptor(String responseStr) {
        BaseResponse responseBean = JSONUtils.parseObject(responseStr, BaseResponse.class);
        if (responseBean != null) {
            switch (responseBean.code) {
                //token过期
                case -201:
                    AccountManger.getInstance().logout();
                    LoginManager.checkLogin(ActivityUtils.getTopActivity());
                    break;
                //账号在别的地方登录啦
                case -202:
                    AccountManger.getInstance().logout();

                    // The empty cancel text and the final true argument hide the cancel button,
                    // leaving only the relogin button. Closing the popup by back press or by an
                    // outside touch leaves the user logged out with no change of screen.
                    new XPopup.Builder(ActivityUtils.getTopActivity())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .asConfirm("提示",
                                    "您的账号已在其它设备登录",
                                    "",
                                    "重新登录",
                                    () -> {
                                        // Opens the login screen, then finishes every other
                                        // open screen.
                                        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), LoginActivity.class));
                                        ActivityUtils.finishOtherActivities(LoginActivity.class);
                                    },
                                    null,
                                    true)
                            .show();
                    break;
            }
        }
    }
}
