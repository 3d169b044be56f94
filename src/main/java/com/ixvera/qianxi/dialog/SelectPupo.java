package com.ixvera.qianxi.dialog;

import android.app.Activity;

import com.ixvera.qianxi.base.BasePopup;

/**
 * Builds on the base BasePopup and forwards the caller's type unchanged.
 */
public class SelectPupo extends BasePopup {


    public SelectPupo(Activity activity, int type) {
        super(activity, type);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
