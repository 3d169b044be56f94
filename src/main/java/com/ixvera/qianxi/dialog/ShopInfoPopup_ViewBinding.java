/*
 * Fills ShopInfoPopup's view fields from its inflated layout and routes clicks on both icons to
 * its onClick; unbind reverses each step. Every lookup is required, so a layout missing any of the
 * six ids fails at bind time rather than later with a null field.
 */
package com.ixvera.qianxi.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class ShopInfoPopup_ViewBinding implements Unbinder {
    private ShopInfoPopup target;

    /**
     * Kept apart from the target's fields so unbind can still detach the listeners after those
     * fields are cleared.
     */
    private View imgCloseView;//关闭
    private View imgCallView;//电话

    public ShopInfoPopup_ViewBinding(ShopInfoPopup target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // Debounced, so taps in quick succession reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopCall = Utils.findRequiredViewAsType(source, R.id.tv_shop_call, "field 'tvShopCall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onClick'");
        target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
        imgCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first, so a second unbind hits the null check
        // and throws.
        ShopInfoPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.tvShopName = null;
        target.tvShopCall = null;
        target.imgCall = null;
        target.tvShopAddress = null;
        target.liLayout = null;

        // Removing the listeners stops these views from holding the popup through their handlers.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        imgCallView.setOnClickListener(null);
        imgCallView = null;
    }
}
