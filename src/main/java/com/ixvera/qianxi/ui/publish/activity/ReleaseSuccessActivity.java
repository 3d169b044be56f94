/*
 * Shows a fixed confirmation screen titled with release_title and one view, tv_release_back, that
 * closes it.
 */
package com.ixvera.qianxi.ui.publish.activity;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;

/**
 * 发布成功（PublishActivity 发布交友/动态成功后打开），返回即关闭
 */
public class ReleaseSuccessActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_success;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.release_title));
        // Finishing returns to the screen that started this one, and no result is set.
        findViewById(R.id.tv_release_back).setOnClickListener(v -> finish());
    }
}
