/*
 * Application class for the login module: after the base setup it stores the application and its
 * application context in static fields, so other code can reach them without a context of its own.
 */
package com.ixvera.login.login.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.qianxi.base.app.BaseApp;

public class LoginApplication extends BaseApp {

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
