/*
 * Gathers the app ids, secrets and Umeng key for the sharing setup. Each is a compile-time
 * constant taken from BuildConfig, so changing a value means changing the build configuration, not
 * this class.
 */
package com.ixvera.share;

public class Constants {

    /**
     * 微信AppId
     */
    public static final String WX_APP_ID = BuildConfig.WXAPPID;
    /**
     * 微信AppSecret
     */
    public static final String WX_APP_SECRET = BuildConfig.WXAPPSECRET;
    /**
     * QQ AppID
     */
    public static final String QQ_APP_ID = BuildConfig.QQAppID;

    /**
     * QQ AppSecret
     */
    public static final String QQ_APP_SECRET = BuildConfig.QQAppSecret;

    /**
     * 新浪微博AppId
     */
    public static final String SINA_APP_ID = BuildConfig.SINAAPPID;
    /**
     * 新浪微博AppSecret
     */
    public static final String SINA_APP_SECRET = BuildConfig.SINAAPPSECRET;
    /**
     * 友盟AppKey
     */
    public static final String UM_KEY = BuildConfig.UMAPPKEY;


}
