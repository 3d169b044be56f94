/*
 * Status bar helpers that make content draw under a transparent or dimmed status bar, pad a title
 * bar by the status bar height, and switch the icon color. When content draws under the bar,
 * setTitleBarPadding moves a title bar's content down by the bar's height.
 */
package com.ixvera.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /**
     * 内容延伸到状态栏下
     *
     * @param hideStatusBarBackground true 状态栏全透明，false 半透明黑
     * @param darkFont                true 状态栏深色字体/图标
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground, boolean darkFont) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, and the color is
        // drawn only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.parseColor("#33000000"));
        // These flags replace every current system UI flag; for example, a light-bar flag set
        // earlier is cleared when darkFont is false.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 标题栏顶部加上状态栏高度的内边距（固定高度时高度也加上）
     */
    public static void setTitleBarPadding(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows; for example, 150 px with a 60 px bar becomes 210 px.
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left unchanged.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system has no status_bar_height dimension, so the padding then does
        // nothing.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * dark 为 true 时状态栏深色字体/图标，否则浅色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Toggles only the light-bar bit on the current flags, keeping the layout flags that
        // translucentStatusBar set.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
