/*
 * Rebuilds the global request headers from the saved account.
 */
package com.ixvera.qianxi.base.utils;

import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.manager.AccountManger;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共配置
 */
public class CommonConfig {

    /**
     * 按当前登录用户重设请求头：token = user_token（未登录则清空）
     */
    public static void setHeaders() {
        Map<String, String> headers = new HashMap<>();
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        // Only a null token is skipped, so an empty token is still sent, though isLogin treats
        // that user as logged out.
        if (userInfo != null && userInfo.getUser_token() != null) {
            headers.put("token", userInfo.getUser_token());
        }
        NetSetting.getInstance().setHeaders(headers);
    }
}
