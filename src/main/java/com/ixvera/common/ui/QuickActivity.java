/*
 * Base activity that runs a fixed setup sequence in onCreate and undoes it in onDestroy. It also
 * offers helpers for toasts, the soft keyboard, compound drawables and styled AlertDialogs.
 * onCreate registers with AppManager, reads Intent data, optionally makes the status bar
 * transparent, inflates and binds views, and registers EventBus. It then calls initPUserInfo and
 * initViewsAndEvents last, so both can use the bound views. The dialog helpers share a static
 * build path with QuickFragment, and a resource ID of 0 means keep the default look.
 */
package com.ixvera.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvera.common.baseapp.AppManager;
import com.ixvera.common.utils.StatusBarUtils;
import com.ixvera.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：onCreate 中依次取 Intent 数据、设置布局、绑定 ButterKnife、注册 EventBus、初始化界面
 */
public abstract class QuickActivity extends AppCompatActivity {

    /**
     * Set to this at the start of onCreate, so it is null only before onCreate runs.
     */
    protected Activity mActivity;
    /**
     * Set only when a layout is inflated; it stays null for layout ID 0, and onDestroy checks for
     * that before unbinding.
     */
    private Unbinder mUnbinder;

    /**
     * 两按钮对话框回调
     */
    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }

    /**
     * 单按钮对话框回调
     */
    public interface IOneDialogListener {
        void onClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Registered before any subclass hook runs, so AppManager.finishAllActivity also reaches
        // an activity that is still inside onCreate.
        AppManager.getAppManager().addActivity(this);
        // getBundleData is skipped when the Intent has no extras, but getIntentData runs on every
        // create and receives the full Intent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleData(extras);
        }
        getIntentData(getIntent());
        // When enabled, the status bar gets a fully transparent background and dark icons, and the
        // content draws underneath it.
        if (setStatusBarTrans()) {
            StatusBarUtils.translucentStatusBar(this, true, true);
        }
        // A layout ID of 0 skips both setContentView and ButterKnife binding, leaving view
        // creation to the subclass.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            // Binding has to follow setContentView, because ButterKnife looks up views in the
            // hierarchy that has already been inflated.
            mUnbinder = ButterKnife.bind(this);
        }
        // EventBus.register throws if the subscriber has no @Subscribe method, so only subclasses
        // that declare one should return true from isUseEventBus. The isRegistered check avoids
        // registering twice.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        // Checks the registration itself rather than isUseEventBus, so a registration made
        // elsewhere for this activity is removed too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // finishActivity may already have dropped this entry; in that case the remove call changes
        // nothing.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void initPUserInfo();

    protected abstract void getIntentData(Intent intent);

    /**
     * Intent 有 extras 时调用
     */
    protected void getBundleData(Bundle extras) {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * 返回 true 时状态栏全透明、深色字体
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Uses the given view's window token; a null view or a missing input service makes this do
     * nothing.
     */
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Replaces all four compound drawables, so any top, right or bottom drawable is cleared. The
     * bounds come from the drawable's intrinsic size.
     */
    public void setDrawableLeft(int drawableRes, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setDrawableNull(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * 两按钮对话框；颜色/背景资源为 0 时保持默认
     */
    public void showTwoBtnDialog(String title, String content, String leftText, String rightText,
                                 int titleColor, int contentColor, int leftBg, int rightBg, int leftTextColor, int rightTextColor,
                                 boolean showTitle, IDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        // Delegates to the static overload, with this activity as the context.
        showTwoBtnDialog(this, title, content, leftText, rightText, titleColor, contentColor, leftBg, rightBg,
                leftTextColor, rightTextColor, showTitle, listener, dismissListener);
    }

    /**
     * 单按钮对话框；颜色/背景资源为 0 时保持默认
     */
    public void showOneBtnDialog(String title, String content, String btnText, int titleColor, int btnBg, int contentColor,
                                 int btnTextColor, boolean showTitle, boolean touchCancel, IOneDialogListener listener) {
        // touchCancel controls cancelling by the back button here and by an outside touch below.
        // The listener runs only when the button is pressed, not when the dialog is cancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(colored(this, content, contentColor))
                .setCancelable(touchCancel)
                .setPositiveButton(btnText, (d, w) -> {
                    if (listener != null) {
                        listener.onClick();
                    }
                });
        if (showTitle) {
            builder.setTitle(colored(this, title, titleColor));
        }
        AlertDialog dialog = builder.create();
        // Set on the dialog because AlertDialog.Builder has no setting for outside-touch
        // cancelling.
        dialog.setCanceledOnTouchOutside(touchCancel);
        dialog.show();
        // AlertDialog creates its buttons during show, so getButton must be called after it.
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), btnBg, btnTextColor);
    }

    /**
     * Package-private and static so that QuickFragment can reuse it. The left button is the
     * negative button and the right one is the positive button, and cancelability keeps the
     * builder's default.
     */
    static void showTwoBtnDialog(Context context, String title, String content, String leftText, String rightText,
                                 int titleColor, int contentColor, int leftBg, int rightBg, int leftTextColor, int rightTextColor,
                                 boolean showTitle, IDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(colored(context, content, contentColor))
                .setNegativeButton(leftText, (d, w) -> {
                    if (listener != null) {
                        listener.leftClick();
                    }
                })
                .setPositiveButton(rightText, (d, w) -> {
                    if (listener != null) {
                        listener.rightClick();
                    }
                });
        if (showTitle) {
            builder.setTitle(colored(context, title, titleColor));
        }
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // Styling follows show for the same reason as in the one-button dialog: the buttons exist
        // only once the dialog is shown.
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftBg, leftTextColor);
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), rightBg, rightTextColor);
    }

    /**
     * Returns the text unchanged when it is null or colorRes is 0. Otherwise one span covers the
     * whole string; for example, "Delete?" is colored over indices 0 to 7.
     */
    private static CharSequence colored(Context context, String text, int colorRes) {
        if (text == null || colorRes == 0) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Background and text color are applied independently, so either one can be left at its
     * default by passing 0. A null button is skipped.
     */
    private static void styleButton(Button button, int bgRes, int textColorRes) {
        if (button == null) {
            return;
        }
        if (bgRes != 0) {
            button.setBackgroundResource(bgRes);
        }
        if (textColorRes != 0) {
            button.setTextColor(ContextCompat.getColor(button.getContext(), textColorRes));
        }
    }
}
