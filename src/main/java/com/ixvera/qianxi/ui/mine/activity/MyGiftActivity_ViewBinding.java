/*
 * Fills nine view fields of MyGiftActivity from a view tree and nulls them again on unbind. The
 * two-argument constructor does every lookup, each by resource id with a type check, and the
 * one-argument form only supplies the window's decor view as the tree. The binding holds the
 * activity only between construction and unbind.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

/**
 * Binds MyGiftActivity's view fields by resource id;
 * unbind clears them again.
 */
public class MyGiftActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which treats a null here as a repeated call.
     */
    private MyGiftActivity target;

    @UiThread
    public MyGiftActivity_ViewBinding(MyGiftActivity target) {
        // Looks the views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is not found under source or the view is not of
        // the given class, and the quoted field name appears in the error.
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        // rvContent is looked up under the id rly_gift, so the layout must keep that id for this
        // field.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rly_gift, "field 'rvContent'", RecyclerView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // viewLine is bound as a plain View, so any view type with that id is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tv_zanwu = Utils.findRequiredViewAsType(source, R.id.tv_zanwu, "field 'tv_zanwu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGiftActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first is what makes the guard above trip on any later call.
        this.target = null;

        // After these lines the activity's view fields read null, so code that runs after unbind
        // must not use them.
        target.centerTitle = null;
        target.rvContent = null;
        target.imgBack = null;
        target.rlBack = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.ivShare = null;
        target.viewLine = null;
        target.tv_zanwu = null;
    }
}
