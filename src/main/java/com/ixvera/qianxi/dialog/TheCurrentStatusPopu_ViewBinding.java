/*
 * Binds TheCurrentStatusPopu's three view fields from its layout and sends clicks on the close
 * icon and the apply button to its onClick. unbind clears the fields and listeners and works once;
 * a second call throws.
 */
package com.ixvera.qianxi.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class TheCurrentStatusPopu_ViewBinding implements Unbinder {
    private TheCurrentStatusPopu target;

    /**
     * These hold the clickable views so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View imgCloseView;//关闭
    private View bntApplyForView;//申请

    public TheCurrentStatusPopu_ViewBinding(TheCurrentStatusPopu target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_apply_for, "field 'bntApplyFor' and method 'onClick'");
        target.bntApplyFor = Utils.castView(view, R.id.bnt_apply_for, "field 'bntApplyFor'", TextView.class);
        bntApplyForView = view;
        // Debounced like the close icon, so rapid taps on apply reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound but not clickable; the popup loads its background image into it.
        target.imgVipK = Utils.findRequiredViewAsType(source, R.id.img_vip_k, "field 'imgVipK'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target before clearing it, so a repeated unbind fails the null check.
        TheCurrentStatusPopu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.bntApplyFor = null;
        target.imgVipK = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        bntApplyForView.setOnClickListener(null);
        bntApplyForView = null;
    }
}
