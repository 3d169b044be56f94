/*
 * Stores the application object and its application context in static fields so module code can
 * reach them without being handed a Context; onCreate runs BaseApp's setup first and then stores
 * both through initModuleApp.
 */
package com.ixvera.user.user.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.qianxi.base.app.BaseApp;

public class UserApplication extends BaseApp {

    public static Application instance;
    public static Context mContext;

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
