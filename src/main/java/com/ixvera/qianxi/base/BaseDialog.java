/*
 * Base for dialogs whose content comes from a subclass. Each constructor inflates getLayoutId,
 * binds ButterKnife views, sets the content and calls initView, then centres the window at full
 * width.
 */
package com.ixvera.qianxi.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * 自定义一个抽象的父类 必须 重写 抽方法 用于 实现 窗口的加载
 */
public abstract class BaseDialog extends Dialog {
    public Activity mActivity;
    protected View view;

    public BaseDialog(Activity mActivity) {
        super(mActivity, R.style.NormalDialogStyle);
        this.mActivity = mActivity;
        // getLayoutId and initView run inside the superclass constructor, before the subclass's
        // own field initialisers, so they must not depend on subclass fields.
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        setWindow(Gravity.CENTER);
    }

    public BaseDialog(Activity mActivity, int theme) {
        super(mActivity, theme);
        this.mActivity = mActivity;
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        setWindow(Gravity.CENTER);
    }

    // 定义一个抽象的 方法 用于 getment 视图文件
    protected abstract int getLayoutId();

    // 查找控件id 放在子类重写
    protected abstract void initView();

    public void setWindow(int param) {
        Window window = getWindow();
        // Without a window nothing is set. Otherwise the gravity is set first, and the width is
        // forced to MATCH_PARENT through the window attributes.
        if (window == null) {
            return;
        }
        window.setGravity(param);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

    }
}
