/*
 * A spacer whose measured height is the status bar height from StatusBarUtils, regardless of the
 * height spec it is given, while its width follows the parent's spec.
 */
package com.ixvera.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixvera.common.utils.StatusBarUtils;

/**
 * 占位 View，高度等于状态栏高度
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                StatusBarUtils.getStatusBarHeight(getContext()));
    }
}
