/*
 * Adds nothing to FrameLayout; its single constructor takes XML attributes, so layout inflation is
 * what builds it.
 */
package com.ixvera.widget.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 加载/空数据占位布局
 */
public class LoadDataLayout extends FrameLayout {

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
