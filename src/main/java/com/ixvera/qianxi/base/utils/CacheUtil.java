/*
 * Stores the agreement status in the cache preferences; -1 comes back until a status is saved, and
 * saves are committed at once.
 */
package com.ixvera.qianxi.base.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 本地缓存：用户协议同意状态（-1 表示尚未同意）
 */
public class CacheUtil {

    private static final String KEY_USER_STATUS = "user_status";

    public int getUserStatus() {
        return SPUtils.getInstance("cache").getInt(KEY_USER_STATUS, -1);
    }

    public void saveUserStatus(int status) {
        SPUtils.getInstance("cache").put(KEY_USER_STATUS, status, true);
    }
}
