/*
 * Builds a plain centered Dialog around a layout resource, with no title bar and a transparent
 * window background. Only the layout's own drawing shows.
 */
package com.ixvera.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

/**
 * 对话框工具
 */
public class DialogUtils {

    private static final DialogUtils INSTANCE = new DialogUtils();

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 居中、无标题、透明背景、点外部不关闭的对话框，内容为 layoutId
     */
    public Dialog getCenterDialog(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature has to come before setContentView; Android throws if it is called
        // after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
