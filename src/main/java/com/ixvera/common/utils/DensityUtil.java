/*
 * Converts dp to pixels using the context's density, adding 0.5 before the int cast to round; for
 * example, 3.5 dp at density 3 is 10.5 and becomes 11.
 */
package com.ixvera.common.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
