/*
 * Base for popups. The constructor stores the activity and a size code, applies the size for that
 * code, then inflates and binds the subclass layout. Showing through showAtLocation or show dims
 * the whole activity window to 0.7 alpha, and dismiss restores it to 1.0.
 */
package com.ixvera.qianxi.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * Description: BasePopup 基类
 */
public abstract class BasePopup extends PopupWindow {
    public Activity mActivity;
    protected View view;
    /**
     * Size code read by initView: 0 is full screen, 1 and any unknown value give full width with
     * content height, 2 and 3 take a fraction of the screen, and 4 is content size.
     */
    private int fillType = 0;

    protected abstract int getLayoutId();

    public BasePopup(Activity mActivity, int viewType) {
        this.mActivity = mActivity;
        this.fillType = viewType;
        // fillType and mActivity must be assigned before this call, because the switch reads
        // fillType and cases 2 and 3 measure mActivity's display.
        initView();
        view = LayoutInflater.from(this.mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    /**
     * 设置显示样式
     */
    private void initView() {
        //设置触屏可以获取焦点
        setFocusable(true);
        switch (fillType) {
            case 0:
                //全屏
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case 1:
                //屏宽，自适应高
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                //屏幕x轴的4/5，y轴自适应
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 3:
                //屏幕x轴的4/5，y轴的7/10
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                // Uses integer arithmetic: on a 1080 by 2340 display, case 3 gives 1080*8/10 = 864
                // wide and 2340*7/10 = 1638 high.
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10);
                break;
            case 4:
                //自适应
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                //屏宽，自适应高
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }
        setOutsideTouchable(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //设置屏幕透明度
        WindowManager.LayoutParams wlBackground = mActivity.getWindow().getAttributes();
        wlBackground.alpha = 0.7f;
        mActivity.getWindow().setAttributes(wlBackground);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //设置屏幕透明度
        WindowManager.LayoutParams wlBackground = mActivity.getWindow().getAttributes();
        wlBackground.alpha = 1.0f;
        // Every call to dismiss restores full opacity, whichever path closed the popup.
        mActivity.getWindow().setAttributes(wlBackground);
    }

    /**
     * 展示
     */
    public void show(int gravity) {
        // Anchors the popup on the decor view with no offset, so gravity alone decides where it
        // appears.
        showAtLocation(mActivity.getWindow().getDecorView(), gravity, 0, 0);
    }
}
