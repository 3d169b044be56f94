/*
 * Static helpers for copying text to the clipboard with a toast, reading the app's version code,
 * and debouncing clicks.
 */
package com.ixvera.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

/**
 * 通用工具
 */
public class CommonUtil {

    private static final long FAST_CLICK_INTERVAL = 800;
    /**
     * -1 marks that no click has happened yet, so the first call is not fast. The value is shared
     * by every caller, so a tap on one button can suppress a tap on another within 800 ms.
     */
    private static long lastClickTime = -1;

    /**
     * 复制到剪贴板并提示
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show(context, "复制成功");
    }

    /**
     * 当前应用版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is cast to int, which keeps only its low 32 bits.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 距上次点击不足 800ms 时返回 true（应忽略本次点击）
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // For example, clicks at 1000 and 1500 ms differ by 500, which is under 800, so the result
        // is true. The time is updated even for fast clicks, so tapping every 500 ms keeps
        // returning true.
        boolean fast = lastClickTime >= 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
