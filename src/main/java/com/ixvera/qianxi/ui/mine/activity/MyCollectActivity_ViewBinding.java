/*
 * Binds MyCollectActivity's annotated fields to views looked up by id, and wires the back area,
 * the edit title, the select-all row and the delete button to the activity's onClick. The
 * constructor finds and casts each view and keeps its own reference to the four clickable ones.
 * unbind can run once: it nulls the activity's fields and then clears those four listeners.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class MyCollectActivity_ViewBinding implements Unbinder {
    private MyCollectActivity target;

    /**
     * These four are the views that carry listeners; unbind still needs them after the activity's
     * fields have been nulled.
     */
    private View rlBackView;
    private View rightTitleView;
    private View llSelectView;
    private View tvDeleteView;

    /**
     * Uses the decor view as the search root, so the layout must be set before this is
     * constructed.
     */
    public MyCollectActivity_ViewBinding(MyCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has a different type, naming
        // the field in the message, so the layout and the field types must match.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        // rightTitle is both a bound field and a click source; its click toggles edit mode in the
        // activity.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The view under id rly_order is cast to CustomRecyclerView, so the layout must use that
        // class at this id.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rly_order, "field 'rvContent'", CustomRecyclerView.class);
        // imgSelect gets no listener here; the activity only changes its icon.
        target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onClick'");
        target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        llSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectActivity target = this.target;
        // A second call throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.ivShare = null;
        target.viewLine = null;
        target.rvContent = null;
        target.imgSelect = null;
        target.llSelect = null;
        target.tvSelectAll = null;
        target.tvDelete = null;
        target.rlBottom = null;

        // Detaching the listeners releases the anonymous classes that capture the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        llSelectView.setOnClickListener(null);
        llSelectView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
