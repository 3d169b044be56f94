/*
 * Checks whether the package named com.tencent.mm is installed by asking the package manager for
 * its info; a NameNotFoundException means it is absent.
 */
package com.ixvera.qianxi.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方应用安装检查
 */
public class PlatformUtils {

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Flag 0 asks for basic info only; the call matters only for whether it throws.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
