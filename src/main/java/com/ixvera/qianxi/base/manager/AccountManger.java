/*
 * Keeps the logged-in user as JSON in the account preferences and caches the parsed object after
 * the first read. Each change to the user goes through setUserInfo, which updates the cache and
 * writes or removes the stored JSON together; logout and setPhone reuse it. Language choices live
 * in the same preferences under their own keys, and logout leaves them alone.
 */
package com.ixvera.qianxi.base.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.ixvera.qianxi.base.bean.UserInfo;

/**
 * 账号管理：登录用户以 JSON 存在 SharedPreferences 中，重启后仍在
 */
public class AccountManger {

    private static final String SP_NAME = "account";
    private static final String KEY_USER = "user_info";
    private static final String KEY_LANGUAGE = "language_like";
    private static final String KEY_LANGUAGE_NAME = "language_like_name";

    private static final AccountManger INSTANCE = new AccountManger();

    private final Gson gson = new Gson();
    private UserInfo userInfo;

    public static AccountManger getInstance() {
        return INSTANCE;
    }

    private SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public synchronized UserInfo getUserInfo() {
        // Lazy load: with nothing stored the result stays null, and the preferences are read again
        // on the next call.
        if (userInfo == null) {
            String json = sp().getString(KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                userInfo = gson.fromJson(json, UserInfo.class);
            }
        }
        return userInfo;
    }

    public synchronized void setUserInfo(UserInfo info) {
        userInfo = info;
        if (info == null) {
            sp().remove(KEY_USER, true);
        } else {
            // The commit flag is set, so the write finishes before this returns.
            sp().put(KEY_USER, gson.toJson(info), true);
        }
    }

    /**
     * 已登录：有用户信息且 token 不为空
     */
    public boolean isLogin() {
        UserInfo info = getUserInfo();
        // A stored user with an empty token counts as logged out.
        return info != null && !TextUtils.isEmpty(info.getUser_token());
    }

    public void logout() {
        setUserInfo(null);
    }

    public String getUserId() {
        UserInfo info = getUserInfo();
        // Empty only when there is no user; a user without an id gives null.
        return info == null ? "" : info.getId();
    }

    /**
     * 登录用户的手机号（存在用户信息里，退出登录即清掉）
     */
    public String getPhone() {
        UserInfo info = getUserInfo();
        return info == null || info.getMobile() == null ? "" : info.getMobile();
    }

    public synchronized void setPhone(String phone) {
        UserInfo info = getUserInfo();
        // Without a logged-in user the phone is dropped, not stored.
        if (info != null) {
            info.setMobile(phone);
            setUserInfo(info);
        }
    }

    public String getLanguageLike() {
        return sp().getString(KEY_LANGUAGE, "");
    }

    public void setLanguageLike(String languageLike) {
        // No commit flag here, unlike user info, so this write is applied in the background.
        sp().put(KEY_LANGUAGE, languageLike);
    }

    public void setLanguageLikeName(String languageLikeName) {
        sp().put(KEY_LANGUAGE_NAME, languageLikeName);
    }
}
