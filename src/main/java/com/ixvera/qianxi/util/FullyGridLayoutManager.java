/*
 * Passes all four arguments to GridLayoutManager and adds no behaviour of its own, so items are
 * laid out exactly as in a plain grid of spanCount spans.
 */
package com.ixvera.qianxi.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局（发布页的图片九宫格）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
