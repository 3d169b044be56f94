// Stand-in for XPopup: a confirm popup shown as the framework's AlertDialog; the pressed button
// reports to its listener (no cancel button when its text is null).
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {
    private final AlertDialog dialog;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        // AlertDialog hides a button whose text is null or empty. XPopup instead shows its default
        // button text, and hides cancel only for isHideCancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(dismissOnBackPressed)
                .setPositiveButton(confirmBtnText, (d, which) -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                });
        if (cancelBtnText != null) {
            builder.setNegativeButton(cancelBtnText, (d, which) -> {
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
    }

    public void show() {
        dialog.show();
    }
}
