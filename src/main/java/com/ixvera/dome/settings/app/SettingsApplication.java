/*
 * Module Application that, on creation, stores itself and its application context in static fields
 * so other code can reach them without a Context; initSdk does nothing here.
 */
package com.ixvera.dome.settings.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.qianxi.base.app.BaseApp;

/**
 * Module的具体app信息
 */
public class SettingsApplication extends BaseApp {

    public static Context mContext;

    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }
}
