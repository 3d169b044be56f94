/*
 * Wires BindingAccActivity to its layout. For each of the three row TextViews it finds the view,
 * casts it into the activity's field and attaches a debounced click listener that forwards to
 * onClick. unbind undoes this by nulling the fields and removing the listeners, and it may run
 * only once.
 */
package com.ixvera.wallet.wallet.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.wallet.R;

public class BindingAccActivity_ViewBinding implements Unbinder {
    private BindingAccActivity target;

    private View viewAli;
    private View viewWx;
    private View viewBank;

    public BindingAccActivity_ViewBinding(BindingAccActivity target) {
        // With no source given, the window's decor view is the root searched for the IDs.
        this(target, target.getWindow().getDecorView());
    }

    public BindingAccActivity_ViewBinding(final BindingAccActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method if the layout lacks
        // the ID, so a renamed view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onClick'");
        target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
        // The view is kept so unbind can detach its listener.
        viewAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        viewWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClick'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        viewBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindingAccActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAli = null;
        target.tvWx = null;
        target.tvBank = null;
        viewAli.setOnClickListener(null);
        viewAli = null;
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewBank.setOnClickListener(null);
        viewBank = null;
    }
}
