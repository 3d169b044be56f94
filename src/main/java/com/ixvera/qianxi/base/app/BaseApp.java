package com.ixvera.qianxi.base.app;

import android.app.Application;

/**
 * 各模块 Application 的基类
 */
public abstract class BaseApp extends Application {

    /**
     * 模块自身的初始化
     */
    public abstract void initModuleApp(Application application);

    /**
     * 模块用到的第三方 SDK 初始化
     */
    public abstract void initSdk(Application application);
}
