/*
 * Base for fragments on QuickFragment, mirroring the activity base: EventBus turned on, a
 * two-button dialog and a long toast, ARouter and Intent navigation, and top margins that allow
 * for the status bar. The navigation helpers start activities from the fragment, so request-code
 * results come back to it. onDestroy cancels requests signed with this fragment after the
 * superclass has finished.
 */
package com.ixvera.qianxi.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.common.ui.QuickActivity;
import com.ixvera.common.ui.QuickFragment;
import com.ixvera.common.utils.StatusBarUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: BaseFragment 基类
 */
public abstract class BaseFragment extends QuickFragment {

    @Override
    protected boolean isUseEventBus() {
        // Every subclass that does not override this returns true; the empty String subscriber
        // below gives EventBus the @Subscribe method it needs to register this class.
        return true;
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
    protected void showTwoDialog(String title, String content, String leftText, String rightText, QuickActivity.IDialogListener listener) {
        // All colours here are fixed, with R.color.gray_98 in the last colour slot. The title flag
        // is true only for a non-empty title.
        showTwoBtnDialog(title, content, leftText, rightText, R.color.black, R.color.main_color, 0, 0, R.color.black, R.color.gray_98, !TextUtils.isEmpty(title), listener, null);
    }

    /**
     * 仅用于提示toast
     */
    public void showToast(String msg) {
        // getActivity() is null once the fragment is detached, so this is meant for an attached
        // fragment.
        ToastUtils.showCustom(getActivity(), msg, Toast.LENGTH_LONG);
    }


    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        // Here the superclass runs first, the reverse of the activity base. The sign is the
        // fragment itself, so only requests tagged with this fragment are cancelled.
        super.onDestroy();

        //取消网络请求
        CallServer.getRequestInstance().cancelBySign(this);
    }

    @Override
    protected void initPUserInfo() {

    }

    @Subscribe
    public void onEventMainThread(String msgs) {

    }


    /**
     * Replaces the view's layout params outright with width MATCH_PARENT, height WRAP_CONTENT and
     * a top margin of the status bar height plus 10 pixels, e.g. 72 + 10 = 82. Because they are
     * LinearLayout.LayoutParams, they suit a view whose parent is a LinearLayout.
     */
    public void addTopMargin(LinearLayout mLinearManage) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int statusHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        params.topMargin = statusHeight + 10;
        mLinearManage.setLayoutParams(params);
    }

    /**
     * Applies the same margin rule to a RelativeLayout title. The params are still
     * LinearLayout.LayoutParams, so the parent is expected to be a LinearLayout.
     */
    public void addTopMargin(RelativeLayout mRlTitle) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int statusHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        params.topMargin = statusHeight + 10;
        mRlTitle.setLayoutParams(params);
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
        ARouter.getInstance().build(routePath)
                .with(bundle).navigation();
    }

    /**
     * 启动Activity
     *
     * @param cls
     */
    protected void openActivity(Class<?> cls) {
        // getActivity() must be non-null here, so these helpers are for attached fragments only.
        if (!getActivity().isFinishing()) {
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
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), cls);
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
        if (!getActivity().isFinishing()) {
            openActivityForResult(cls, null, requestCode);
        }

    }
    /**
     * 启动Activity获取结果
     *
     * @param cls
     * @param requestCode
     */
    protected void openActivityForResult(Class<?> cls,Bundle bundle, int requestCode) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // This is called on the fragment rather than its activity, so the result reaches this
            // fragment's onActivityResult with the same requestCode.
            startActivityForResult(intent,requestCode);
        }
    }

    /**
     * 启动Activity
     *
     * @param action
     */
    protected void openActivity(String action) {
        if (!getActivity().isFinishing()) {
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
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }
}
