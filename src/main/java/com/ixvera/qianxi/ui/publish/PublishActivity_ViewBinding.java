/*
 * Connects a PublishActivity to its layout by finding sixteen views by id, storing them in the
 * activity's fields and giving five of them click listeners. Build it only after the content view
 * exists. The fields stay valid until unbind, which nulls them and removes the listeners. A
 * binding instance can be unbound only once.
 */
package com.ixvera.qianxi.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.common.widget.StatusBarView;
import com.ixvera.qianxi.R;
import com.ixvera.widget.CustomRecyclerView;
import com.ixvera.widget.CustomSelectImageView;

/**
 * Binds PublishActivity's view fields by resource id and routes clicks on 5 views to onClick;
 * unbind clears them again.
 */
public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, where it is set to null; that null is what marks the binding as
     * already cleared.
     */
    private PublishActivity target;

    /**
     * The clickable views are kept here as well, because unbind nulls the activity's fields first
     * and still needs these references to remove the listeners.
     */
    private View imgBackView;
    private View bntCommitIssueView;
    private View tvAddressView;
    private View imgSelectView;
    private View tvIssueXieyiView;

    @UiThread
    public PublishActivity_ViewBinding(PublishActivity target) {
        // Looks the views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable view is looked up once as a plain View, cast into the activity's field,
     * remembered in this binding and then given a listener that passes the clicked view to
     * target.onClick.
     */
    @UiThread
    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;
        // A required lookup throws if the id is missing from the layout or the view has another type.
        View view;
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarView.class);
        // The description string goes into the exception message when a lookup fails, so it names
        // both the field and the method that need this id.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // A DebouncingOnClickListener drops a second click that comes before the main thread
        // re-enables clicks, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onClick, so the activity has to tell the views
                // apart from the p0 it receives.
                target.onClick(p0);
            }
        });
        target.etInputMagess = Utils.findRequiredViewAsType(source, R.id.et_input_magess, "field 'etInputMagess'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_commit_issue, "field 'bntCommitIssue' and method 'onClick'");
        target.bntCommitIssue = Utils.castView(view, R.id.bnt_commit_issue, "field 'bntCommitIssue'", TextView.class);
        bntCommitIssueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liMagess = Utils.findRequiredViewAsType(source, R.id.li_magess, "field 'liMagess'", LinearLayout.class);
        // linView and viewLin are bound as plain View with no cast, so any view type in the layout
        // is accepted for them.
        target.linView = Utils.findRequiredView(source, R.id.lin_view, "field 'linView'");
        view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
        target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
        imgSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issue_xieyi, "field 'tvIssueXieyi' and method 'onClick'");
        target.tvIssueXieyi = Utils.castView(view, R.id.tv_issue_xieyi, "field 'tvIssueXieyi'", TextView.class);
        tvIssueXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liTvIssue = Utils.findRequiredViewAsType(source, R.id.li_tv_issue, "field 'liTvIssue'", LinearLayout.class);
        target.viewLin = Utils.findRequiredView(source, R.id.view_lin, "field 'viewLin'");
        // Both pickers start with the same request code, so a result forwarded to both is taken by
        // both unless setRequestCode gives them different codes.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CustomSelectImageView.class);
        target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", CustomSelectImageView.class);
        target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
        // The field rlvUploud is filled from the id rv_upload, so a rename on either side means
        // changing this line.
        target.rlvUploud = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rlvUploud'", CustomRecyclerView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before the fields are cleared is what makes the check above fire
        // on a repeat call.
        this.target = null;

        // After this point the activity's view fields are null, so code that runs after unbind
        // must not use them.
        target.statusBar = null;
        target.imgBack = null;
        target.etInputMagess = null;
        target.tvAddress = null;
        target.bntCommitIssue = null;
        target.liMagess = null;
        target.linView = null;
        target.imgSelect = null;
        target.tvIssueXieyi = null;
        target.liTvIssue = null;
        target.viewLin = null;
        target.ivSelect = null;
        target.ivSelect2 = null;
        target.tvAddAddress = null;
        target.rlvUploud = null;
        target.imgRight = null;

        // The listeners hold target, so they are detached from the views.
        imgBackView.setOnClickListener(null);
        // Each stored view is nulled once its listener is removed, so the binding holds no views
        // after unbind.
        imgBackView = null;
        bntCommitIssueView.setOnClickListener(null);
        bntCommitIssueView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        imgSelectView.setOnClickListener(null);
        imgSelectView = null;
        tvIssueXieyiView.setOnClickListener(null);
        tvIssueXieyiView = null;
    }
}
