/*
 * Base presenter that keeps the Activity passed in for subclasses.
 */
package com.ixvera.qianxi.base.app;

import android.app.Activity;

/**
 * Presenter 基类，持有所在页面
 */
public class BasePresenter {

    protected Activity context;

    public BasePresenter(Activity context) {
        this.context = context;
    }
}
