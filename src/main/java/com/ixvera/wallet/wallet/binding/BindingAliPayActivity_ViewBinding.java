/*
 * Connects BindingAliPayActivity to its layout. The two edit fields and the phone label are found
 * and assigned as typed views, while the image, code and confirm views also get debounced
 * listeners that forward to onClick. unbind clears every field and detaches the three listeners,
 * and it throws if called twice.
 */
package com.ixvera.wallet.wallet.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.wallet.R;

public class BindingAliPayActivity_ViewBinding implements Unbinder {
    private BindingAliPayActivity target;

    private View viewAddImg;
    private View viewCode;
    private View viewConfirm;

    public BindingAliPayActivity_ViewBinding(BindingAliPayActivity target) {
        // Without an explicit root, lookup starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BindingAliPayActivity_ViewBinding(final BindingAliPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, and throws an exception naming the
        // field when the ID is absent or the view has another type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_addImg, "field 'ivAddImg' and method 'onClick'");
        target.ivAddImg = Utils.castView(view, R.id.iv_addImg, "field 'ivAddImg'", ImageView.class);
        // Only clickable views are kept in fields, because unbind needs them to remove the
        // listeners.
        viewAddImg = view;
        // The debouncing listener ignores further taps until it re-enables itself on the main
        // thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindingAliPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a second call hits the check above.
        this.target = null;

        target.etName = null;
        target.ivAddImg = null;
        target.tvPhone = null;
        target.edtCode = null;
        target.tvCode = null;
        target.tvConfirm = null;
        // Listeners are removed so the views no longer reference the activity through onClick.
        viewAddImg.setOnClickListener(null);
        viewAddImg = null;
        viewCode.setOnClickListener(null);
        viewCode = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
