/*
 * Links the report row in the popup's layout to SelectMoreTypePop.onClick and unlinks it again.
 * The constructor requires the row to exist in source and keeps it so unbind can detach the
 * listener. unbind works once; a second call throws.
 */
package com.ixvera.qianxi.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class SelectMoreTypePop_ViewBinding implements Unbinder {
    private SelectMoreTypePop target;

    private View rlReport;//举报

    public SelectMoreTypePop_ViewBinding(SelectMoreTypePop target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.rl_report, "method 'onClick'");
        rlReport = view;
        // Debounced, so rapid repeat taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clickedView){
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        rlReport.setOnClickListener(null);
        rlReport = null;
    }
}
