/*
 * Opens the full-screen image viewer on list, starting at index. context must be an Activity,
 * because it is cast to one.
 */
package com.ixvera.qianxi.util;

import android.app.Activity;
import android.content.Context;

import com.ixvera.widget.utils.BigImageUtils;

import java.util.ArrayList;

/**
 * 查看大图
 */
public class LookPigPhoto {

    /**
     * @param index 当前图片下标
     */
    public static void showPhoto(Context context, int index, ArrayList<String> list) {
        BigImageUtils.showBigImage((Activity) context, index, list);
    }
}
