/*
 * Connects MyCertificationActivity's view fields to views found by id in a layout, and routes
 * clicks on the back area and the five certification text views into the activity's single onClick
 * method. The constructor looks up each required view, casts it to the field's type and attaches a
 * debouncing listener, keeping its own reference to each clickable view. unbind reverses this
 * once: it nulls the activity's fields, then detaches and drops the listeners through those kept
 * references.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class MyCertificationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private MyCertificationActivity target;
    /**
     * These six views are kept apart from the activity's fields because unbind nulls those fields
     * first but still needs the views to remove their click listeners.
     */
    private View rlBackView;
    private View tvCertificationIdentityView;
    private View tvCertificationHouseView;
    private View tvCertificationAcademicView;
    private View tvCertificationCarView;
    private View tvCertificationMarriageView;

    /**
     * Binds against the window's decor view, so ids are searched in the activity's whole view
     * hierarchy. The content view must already be set, or the required lookups below fail.
     */
    public MyCertificationActivity_ViewBinding(MyCertificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCertificationActivity_ViewBinding(final MyCertificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and
        // the quoted text names the field in the message. A layout missing any of these ids
        // therefore fails at bind time rather than later.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // For clickable views the lookup and the cast are split, so the untyped View can both
        // receive the listener and be stored in rlBackView.
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // All six listeners forward to the same target.onClick, which must tell the sources apart
        // by view id; the debouncing base class filters rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // viewLine is declared as a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // Each certification entry repeats the find, cast, store and listen sequence. Adding an
        // entry needs a new kept-view field, this block, and the matching null and
        // listener-removal lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_certification_identity, "field 'tvCertificationIdentity' and method 'onClick'");
        target.tvCertificationIdentity = Utils.castView(view, R.id.tv_certification_identity, "field 'tvCertificationIdentity'", TextView.class);
        tvCertificationIdentityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certification_house, "field 'tvCertificationHouse' and method 'onClick'");
        target.tvCertificationHouse = Utils.castView(view, R.id.tv_certification_house, "field 'tvCertificationHouse'", TextView.class);
        tvCertificationHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certification_academic, "field 'tvCertificationAcademic' and method 'onClick'");
        target.tvCertificationAcademic = Utils.castView(view, R.id.tv_certification_academic, "field 'tvCertificationAcademic'", TextView.class);
        tvCertificationAcademicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certification_car, "field 'tvCertificationCar' and method 'onClick'");
        target.tvCertificationCar = Utils.castView(view, R.id.tv_certification_car, "field 'tvCertificationCar'", TextView.class);
        tvCertificationCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_certification_marriage, "field 'tvCertificationMarriage' and method 'onClick'");
        target.tvCertificationMarriage = Utils.castView(view, R.id.tv_certification_marriage, "field 'tvCertificationMarriage'", TextView.class);
        tvCertificationMarriageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below can still
        // reach the activity.
        MyCertificationActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // already-nulled kept views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.ivShare = null;
        target.viewLine = null;
        target.tvCertificationIdentity = null;
        target.tvCertificationHouse = null;
        target.tvCertificationAcademic = null;
        target.tvCertificationCar = null;
        target.tvCertificationMarriage = null;

        // Removing the listeners releases the anonymous classes that capture target, so the views
        // no longer hold the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvCertificationIdentityView.setOnClickListener(null);
        tvCertificationIdentityView = null;
        tvCertificationHouseView.setOnClickListener(null);
        tvCertificationHouseView = null;
        tvCertificationAcademicView.setOnClickListener(null);
        tvCertificationAcademicView = null;
        tvCertificationCarView.setOnClickListener(null);
        tvCertificationCarView = null;
        tvCertificationMarriageView.setOnClickListener(null);
        tvCertificationMarriageView = null;
    }
}
