// Stand-in for UMeng share: keeps the platform keys and file provider authorities.
package com.umeng.socialize;

/**
 * The setters only keep the values; no platform is set up with them.
 */
public class PlatformConfig {
    static String wxAppId, wxAppSecret, wxFileProvider, qqAppId, qqAppKey, qqFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        wxAppId = appId;
        wxAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
