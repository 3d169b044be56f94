/*
 * Base for the app's activities, built on QuickActivity. onCreate applies a translucent status bar
 * using the isStatusBar flag and pads the rl_status_bar title bar when the layout has one. It then
 * lets ARouter inject route parameters into the subclass. The other methods are helpers for
 * subclasses: title setup, dialogs that pass fixed colour resources to QuickActivity's
 * showTwoBtnDialog and showOneBtnDialog, and navigation by class, action, web page or ARouter
 * path. onDestroy cancels network requests signed with this activity before the superclass tears
 * it down.
 */
package com.ixvera.qianxi.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.common.ui.QuickActivity;
import com.ixvera.common.utils.StatusBarUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: BaseActivity 基类
 */
public abstract class BaseActivity extends QuickActivity {


    /**
     * Read only in onCreate, so initStatusBar has an effect only if it runs before that point;
     * later calls change the field but not the status bar already applied.
     */
    private boolean isStatusBar = true;

    @Override
    protected void initPUserInfo() {

    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.translucentStatusBar(this, true, isStatusBar);

        // The lookup finds the view only if the content view is already set when super.onCreate
        // returns; layouts without rl_status_bar skip the padding.
        RelativeLayout titleBar = findViewById(R.id.rl_status_bar);

        if (titleBar != null) {
            StatusBarUtils.setTitleBarPadding(this, titleBar);
        }
        // Injection runs last in onCreate, so injected fields are not yet filled while the status
        // bar code above runs.
        ARouter.getInstance().inject(this);
    }

    //是否使用eventbus
    @Override
    protected boolean isUseEventBus() {
        // Every subclass that does not override this returns true; the empty String subscriber
        // below means the class always has a @Subscribe method, which EventBus requires when a
        // class registers.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives every String posted on the bus and ignores it; subclasses override it to react.
     */
    @Subscribe
    public void onMainEvent(String msgs) {

    }

    protected void initStatusBar(boolean isStatus) {
        isStatusBar = isStatus;
    }

    /**
     * 设置标题栏
     *
     * @param title
     */
    protected void initTitle(String title) {
        // Both views are optional: a layout without center_title or rl_back is left as it is, and
        // the back area, when present, simply finishes this activity.
        TextView mTvTitle = findViewById(R.id.center_title);
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }

        RelativeLayout mBackLayout = findViewById(R.id.rl_back);
        if (mBackLayout != null) {
            mBackLayout.setOnClickListener(v -> finish());
        }
    }

    /**
     * 设置标题栏
     *
     * @param title
     */
    protected void initRightTextTitle(String title) {
        // The view changes only for a non-empty title; for null or "" it keeps the text and
        // visibility the layout gave it. When shown, it is white at 16sp.
        TextView mTvTitle = findViewById(R.id.right_title);
        if (mTvTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
                mTvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTvTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        //取消网络请求
        CallServer.getRequestInstance().cancelBySign(mActivity);
        // Cancellation comes before super.onDestroy, so requests signed with mActivity are
        // cancelled while this activity is still being torn down.
        super.onDestroy();
    }

    /**
     * 两按钮对话框
     *
     * @param title
     * @param content
     * @param rightText
     * @param listener
     */
    protected void showTwoDialog(String title, String content, int rightTextColor, String leftText, String rightText, IDialogListener listener) {
        // The caller chooses the colour in the rightTextColor slot, and the other colours are
        // fixed resources. The flag passed on is true only for a non-empty title, so null or ""
        // gives false, and no second listener is passed.
        showTwoBtnDialog(title, content, leftText, rightText, R.color.black, R.color.main_color, 0, 0, R.color.black, rightTextColor, !TextUtils.isEmpty(title), listener, null);
    }

    /**
     * 两按钮对话框
     *
     * @param title
     * @param content
     * @param leftText
     * @param rightText
     * @param listener
     */
    protected void showTwoDialog(String title, String content, String leftText, String rightText, IDialogListener listener) {
        // Makes the same call as the overload above, but with R.color.red and R.color.gray_98 in
        // the slots where that overload uses R.color.main_color and the caller's colour.
        showTwoBtnDialog(title, content, leftText, rightText, R.color.black, R.color.red, 0, 0, R.color.black, R.color.gray_98, !TextUtils.isEmpty(title), listener, null);
    }

    /**
     * 一个按钮对话框
     *
     * @param title
     * @param content
     * @param rightTxt
     * @param touchCancel
     * @param listener
     */
    protected void showOneDialog(String title, String content, String rightTxt, boolean touchCancel, IOneDialogListener listener) {
        showOneBtnDialog(title, content, rightTxt, R.color.black, 0, R.color.black, R.color.gray_98, !TextUtils.isEmpty(title), touchCancel, listener);
    }


    /**
     * 仅用于提示toast
     */
    public void showToast(String msg) {
        ToastUtils.showCustom(this, msg, Toast.LENGTH_LONG);
    }

    /**
     * 启动Activity
     *
     * @param cls
     */
    protected void openActivity(Class<?> cls) {
        if (!isFinishing()) {
            openActivity(cls, null);
        }
    }

    /**
     * 启动Activity
     *
     * @param cls
     * @param bundle
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        if (!isFinishing()) {
            // With FLAG_ACTIVITY_SINGLE_TOP, if the target is already on top of the task, Android
            // reuses it and calls its onNewIntent instead of stacking a second copy. A null bundle
            // starts the activity without extras.
            Intent intent = new Intent(this, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * 启动Activity获取结果
     *
     * @param cls
     * @param requestCode
     */
    protected void openActivityForResult(Class<?> cls, int requestCode) {
        if (!isFinishing()) {
            openActivityForResult(cls, null, requestCode);
        }

    }

    /**
     * 启动Activity获取结果
     *
     * @param cls
     * @param requestCode
     */
    protected void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        if (!isFinishing()) {
            // The result comes back to this activity's onActivityResult with the same requestCode.
            Intent intent = new Intent(this, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 启动Activity
     *
     * @param action
     */
    protected void openActivity(String action) {
        if (!isFinishing()) {
            openActivity(action, null);
        }
    }

    /**
     * 启动Activity
     *
     * @param action
     * @param bundle
     */
    protected void openActivity(String action, Bundle bundle) {
        if (!isFinishing()) {
            // The intent is resolved by its action string alone; if no installed activity handles
            // that action, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    public void openWebActivity(String title, String weburl) {
        if (!isFinishing()) {
            // The receiving activity must read the extras keys title and link to get the heading
            // and the address.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("link", weburl);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 路由跳转
     *
     * @param routePath
     */
    public void routeActivity(String routePath) {
        //构建标准的路由请求
        ARouter.getInstance().build(routePath).navigation();
    }

    /**
     * 跳转并携带参数
     *
     * @param routePath
     * @param bundle
     */
    public void routeActivity(String routePath, Bundle bundle) {
        // Unlike the openActivity helpers, neither routeActivity overload checks isFinishing
        // before navigating.
        ARouter.getInstance().build(routePath)
                .with(bundle).navigation();
    }
}
