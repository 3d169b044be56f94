/*
 * Base fragment that inflates its layout, binds ButterKnife and calls the setup hooks each time
 * its view is created. It defers lazyInit until the fragment is both resumed and not hidden. Two
 * hosting styles are covered: pager adapters that resume only the current page, and show/hide
 * transactions reported through onHiddenChanged. mLazyDone is reset in onViewCreated, so a
 * recreated view gets lazyInit again. EventBus registration runs from onCreate to onDestroy,
 * outliving any single view.
 */
package com.ixvera.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvera.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：创建视图时绑定 ButterKnife 并调用 initViewsAndEvents，首次可见（resumed 且未隐藏）时调用一次 lazyInit
 */
public abstract class QuickFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder mUnbinder;
    private View mRootView;
    /**
     * Saved state from the most recent onViewCreated, passed on to lazyInit.
     */
    private Bundle mSavedState;
    /**
     * Reset on every view creation and set before lazyInit is invoked, so lazyInit runs at most
     * once per view, even if it causes another resume or hide change.
     */
    private boolean mLazyDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContentViewLayoutID() == 0) {
            // A layout ID of 0 falls back to Fragment's default, which creates no view here, so
            // onViewCreated and its hooks are not called.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        mSavedState = savedInstanceState;
        mLazyDone = false;
        mUnbinder = ButterKnife.bind(this, view);
        initPUserInfo();
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    private void tryLazyInit() {
        // Called from onResume, and from onHiddenChanged while resumed, so whichever event comes
        // last triggers it. For example, a fragment added hidden is skipped in onResume and
        // initialized when it is later shown.
        if (!mLazyDone && mRootView != null && !isHidden()) {
            mLazyDone = true;
            lazyInit(mRootView, mSavedState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            tryLazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Clearing the root view keeps tryLazyInit from running against a destroyed view until
        // onViewCreated sets a new one.
        mRootView = null;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View rootView, Bundle savedInstanceState);

    /**
     * 懒加载：视图创建后首次可见时调用一次
     */
    public abstract void lazyInit(View rootView, Bundle savedInstanceState);

    protected abstract void initPUserInfo();

    protected boolean isUseEventBus() {
        return false;
    }

    public void toast(String msg) {
        // mActivity is null before onAttach, so this relies on the fragment being attached.
        ToastUtils.show(mActivity, msg);
    }

    /**
     * 两按钮对话框，参数同 QuickActivity.showTwoBtnDialog
     */
    public void showTwoBtnDialog(String title, String content, String leftText, String rightText,
                                 int titleColor, int contentColor, int leftBg, int rightBg, int leftTextColor, int rightTextColor,
                                 boolean showTitle, QuickActivity.IDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        QuickActivity.showTwoBtnDialog(requireContext(), title, content, leftText, rightText, titleColor, contentColor,
                leftBg, rightBg, leftTextColor, rightTextColor, showTitle, listener, dismissListener);
    }
}
