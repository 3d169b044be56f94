/*
 * Builds endpoint URLs by plain concatenation: host h and id x give hx, with no separator added.
 */
package com.ixvera.qianxi.base.app;

import com.ixvera.qianxi.base.BuildConfig;

/**
 * 接口地址：服务器地址（系统属性 qianxi.host，缺省 BuildConfig.HOST）+ 接口编号
 */
public class BaseRequestApi {

    public static String getUrl(String id) {
        return System.getProperty("qianxi.host", BuildConfig.HOST) + id;
    }
}
