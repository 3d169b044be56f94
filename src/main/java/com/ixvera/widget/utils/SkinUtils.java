/*
 * Returns drawables tinted white when dark mode is reported, and as loaded otherwise.
 * getDarkModeStatus always returns false, so changeIconDark returns the untinted drawable.
 */
package com.ixvera.widget.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.ViewDataBinding;

import com.ixvera.widget.R;

public class SkinUtils {

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // Wrapping lets the tint apply on older API levels; callers must use the returned
        // drawable, which may be a wrapper.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    public static Drawable changeIconDark(Context context, int drawableId) {
        if (getDarkModeStatus(context)) {
            return tintDrawable(context.getResources().getDrawable(drawableId), ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        } else {
            return context.getResources().getDrawable(drawableId);
        }
    }

    /**
     * 获取夜间模式
     */
    public static <V extends ViewDataBinding> boolean getDarkModeStatus(Context context) {
        return false;

    }
}
