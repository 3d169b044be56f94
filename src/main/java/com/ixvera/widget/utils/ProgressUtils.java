/*
 * Keeps a single app-wide loading dialog in static fields, tied to the last activity passed in.
 * showDialog builds the dialog or reuses it, sets its text, starts the frame animation and blocks
 * cancelling. dissDialog posts the dismissal to the UI thread and drops the dialog, so the next
 * showDialog builds a fresh one.
 */
package com.ixvera.widget.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.common.utils.DialogUtils;
import com.ixvera.widget.R;

/**
 * 进度条Dialog
 */
public class ProgressUtils {
    /**
     * The activity of the last showDialog call; dissDialog uses it to post work to the UI thread,
     * and showDialog checks it before reusing the dialog.
     */
    private static Activity activity;
    /**
     * Null when no dialog is held; it stays non-null while a dialog is kept, even if hidden.
     */
    public static Dialog builder;
    private static TextView tvLoading;

    public static void showDialog(final Activity activity, String info) {
        // A dialog left on a finished activity cannot show again, so it is not reused.
        if (ProgressUtils.activity != null && (ProgressUtils.activity.isFinishing() || ProgressUtils.activity.isDestroyed())) {
            builder = null;
        }
        // Saved before building, so that a later dissDialog targets this activity.
        ProgressUtils.activity = activity;
        try {
            // The dialog is built on the activity passed in, and then reused until dissDialog
            // clears it or that activity finishes.
            if (builder == null) {
                builder = DialogUtils.getInstance().getCenterDialog(activity, R.layout.dialog_loding);
            }

            ImageView imgAnim = builder.findViewById(R.id.iv_loading);

            tvLoading = builder.findViewById(R.id.tv_loading);

            // A fresh animation drawable is loaded on every call and started once it is the view's
            // background.
            AnimationDrawable animImg = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.icon_loading_animation);


            imgAnim.setBackground(animImg);

            animImg.start();

            tvLoading.setText(info);
            builder.show();

            //点击外部不消失
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            // Consumes back key events with repeat count 0, which covers the normal press and
            // release; with setCancelable(false), back never closes the dialog.
            builder.setOnKeyListener((dialog, keyCode, event) -> {
                //屏蔽掉后退键
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0;
            });
        } catch (Exception e) {
            // Failures, such as a layout without the expected views, are only printed, and the
            // caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * If the saved activity is finishing or destroyed, it returns without touching builder; the
     * next showDialog drops that stale dialog.
     */
    public static void dissDialog() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (builder != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Checked inside the runnable because the state can change before it runs; a
                    // dialog that is held but not showing is left in builder.
                    if (isShow()) {
                        builder.dismiss();
                        builder = null;
                    }
                }
            });
        }
    }

    public static boolean isShow() {
        return builder != null ? builder.isShowing() : false;
    }
}
