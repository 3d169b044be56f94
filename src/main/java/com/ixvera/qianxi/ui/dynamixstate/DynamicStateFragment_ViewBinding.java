/*
 * Fills five DynamicStateFragment fields, the second and third tab lists and the three tab labels,
 * from a root view and clears them again in unbind. The first tab's list is not among them, since
 * the fragment looks that one up itself.
 */
package com.ixvera.qianxi.ui.dynamixstate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class DynamicStateFragment_ViewBinding implements Unbinder {
    private DynamicStateFragment target;

    @UiThread
    public DynamicStateFragment_ViewBinding(DynamicStateFragment target, View source) {
        this.target = target;

        // A missing view or a wrong type makes ButterKnife throw, naming the field from the quoted
        // text.
        target.rlyXinDong = Utils.findRequiredViewAsType(source, R.id.rly_dynamic_state_xd, "field 'rlyXinDong'", CustomRecyclerView.class);
        target.rlyYiXing = Utils.findRequiredViewAsType(source, R.id.rly_dynamic_state_yx, "field 'rlyYiXing'", CustomRecyclerView.class);
        target.tvFuJin = Utils.findRequiredViewAsType(source, R.id.tv_fujin, "field 'tvFuJin'", TextView.class);
        target.tvXinDong = Utils.findRequiredViewAsType(source, R.id.tv_xindong, "field 'tvXinDong'", TextView.class);
        target.tvYiXing = Utils.findRequiredViewAsType(source, R.id.tv_yiixng, "field 'tvYiXing'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicStateFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlyXinDong = null;
        target.rlyYiXing = null;
        target.tvFuJin = null;
        target.tvXinDong = null;
        target.tvYiXing = null;
    }
}
