/*
 * An input popup for a comment. The send button trims the text, shows a toast and keeps the popup
 * open when the result is empty, and otherwise dismisses the popup and passes the trimmed text to
 * AlertListener.ok.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;

/**
 * 评论输入框：点发送以输入内容回调 AlertListener.ok
 */
public class CommentPopup extends BasePopup {

    public interface AlertListener {
        void ok(String content);
    }

    public CommentPopup(Activity activity, AlertListener listener) {
        super(activity, 1);
        // The window resizes for the keyboard and keeps it shown, so the input field stays above
        // it while the popup is open.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        EditText etComment = view.findViewById(R.id.et_comment);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, and the listener receives the
            // trimmed text.
            String content = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(mActivity, mActivity.getString(R.string.dialog_comment_empty));
                return;
            }
            // Dismisses before calling back, so the listener runs with the popup already closed.
            dismiss();
            listener.ok(content);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_comment;
    }
}
