/*
 * Starts the app: onCreate sets up the utility, routing and image preview libraries, restores the
 * token header from the saved account, and calls initSdk only if an agreement status was saved
 * before. Otherwise the response interceptor and push service stay off until initSdk is called.
 */
package com.ixvera.qianxi;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.ixvera.widget.utils.BigImageLoader;
import com.previewlibrary.ZoomMediaLoader;
import com.ixvera.qianxi.base.utils.CacheUtil;
import com.ixvera.qianxi.base.utils.CommonConfig;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.qianxi.intercept.TokenInterceptor;
import com.ixvera.qianxi.service.JPushService;

/**
 * 应用入口：基础组件在 onCreate 中初始化；第三方 SDK 在用户同意协议后由 initSdk() 初始化
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance works for code run during the rest of startup.
        instance = this;
        Utils.init(this);
        ARouter.init(this);
        ZoomMediaLoader.getInstance().init(new BigImageLoader());
        // 已登录用户重启后恢复 token 请求头
        CommonConfig.setHeaders();
        // 之前已同意过协议：直接初始化 SDK
        if (new CacheUtil().getUserStatus() != -1) {
            // -1 is CacheUtil's default when nothing is stored, so any saved status counts as
            // agreed.
            initSdk();
        }
    }

    /**
     * 同意用户协议后初始化第三方 SDK
     */
    public void initSdk() {
        // 应答拦截（token 失效 / 异地登录）
        NetSetting.getInstance().setNetworkInterceptor(new TokenInterceptor());
        // 推送、统计、分享等 SDK 的初始化也放在这里
        startService(new Intent(this, JPushService.class));
    }
}
