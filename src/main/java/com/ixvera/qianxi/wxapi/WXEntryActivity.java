/*
 * Lets the Umeng WXCallbackActivity base class handle WeChat callbacks; the onCreate override only
 * defers to it.
 */
package com.ixvera.qianxi.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
