/*
 * Shows a page of fixed text: the layout holds the content and setup only sets the title.
 */
package com.ixvera.qianxi.ui.mine.activity;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;

/**
 * 风险提示：固定文字（values/screens.xml risk_warning_content）
 */
public class RiskWarningActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_risk_warning;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.risk_warning_title));
    }
}
