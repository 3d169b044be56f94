/*
 * Application entry for the wallet module: after the base class's onCreate, it stores the
 * application and its application context in static fields for global access, and initSdk does
 * nothing.
 */
package com.ixvera.wallet.wallet.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.qianxi.base.app.BaseApp;

public class WalletApplication extends BaseApp {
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
        mContext = instance.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }
}
