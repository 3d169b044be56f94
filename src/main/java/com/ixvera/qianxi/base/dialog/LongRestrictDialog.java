/*
 * Two-button confirmation dialog built by getInstance, which sets the title, content and button
 * texts on the view held by BaseDialog; the left button only closes it, the right one closes it
 * and then runs the optional callback.
 */
package com.ixvera.qianxi.base.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.qianxi.base.BaseDialog;
import com.ixvera.qianxi.base.R;

/**
 * 两按钮确认框：左键关闭，右键关闭并回调
 */
public class LongRestrictDialog extends BaseDialog {

    public interface setOnclick {
        void setonclick();
    }

    private LongRestrictDialog(Activity activity) {
        super(activity);
    }

    public static LongRestrictDialog getInstance(Activity activity, String title, String content, String leftText, String rightText, setOnclick onclick) {
        LongRestrictDialog dialog = new LongRestrictDialog(activity);
        ((TextView) dialog.view.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) dialog.view.findViewById(R.id.tv_dialog_content)).setText(content);
        TextView left = dialog.view.findViewById(R.id.tv_dialog_left);
        TextView right = dialog.view.findViewById(R.id.tv_dialog_right);
        left.setText(leftText);
        right.setText(rightText);
        left.setOnClickListener(v -> dialog.dismiss());
        right.setOnClickListener(v -> {
            // Dismissed before the callback runs, so the callback can open another dialog without
            // this one still on screen.
            dialog.dismiss();
            // A null callback is allowed; the button then only closes the dialog.
            if (onclick != null) {
                onclick.setonclick();
            }
        });
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_long_restrict;
    }

    @Override
    protected void initView() {
    }
}
