/*
 * Builds one binding per activity instance: the constructor wires every field and listener, and
 * the activity then works through those fields until unbind runs. Five clickable views are also
 * stored in the activity's own fields, while the back button is reached only through this class.
 * Every click listener forwards to the same onClick, passing the tapped view, so the handler must
 * tell the views apart by id. This class keeps its own references to all seven clickable views,
 * because the activity has no field for one of them and unbind needs each view to detach its
 * listener.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds PerfectTheInformationActivity's view fields by resource id and routes clicks on 7 views to onClick;
 * unbind clears them again.
 */
public class PerfectTheInformationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that bindings were
     * already cleared.
     */
    private PerfectTheInformationActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity's matching fields, where
     * they exist, are cleared separately.
     */
    private View bntCommitView;
    private View userPhotoView;
    private View tvSexNanView;
    private View tvSexNvView;
    private View imgBackView;
    private View tvSelectBirthdayView;
    private View tvSelectRegisteredAddressView;

    @UiThread
    public PerfectTheInformationActivity_ViewBinding(PerfectTheInformationActivity target) {
        // Looks the views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectTheInformationActivity_ViewBinding(final PerfectTheInformationActivity target, View source) {
        this.target = target;
        // A required lookup throws if the id is missing from the layout or the view has another type.
        View view;
        target.tvBitian = Utils.findRequiredViewAsType(source, R.id.tv_bitian, "field 'tvBitian'", TextView.class);
        target.tvBitian2 = Utils.findRequiredViewAsType(source, R.id.tv_bitian2, "field 'tvBitian2'", TextView.class);
        target.tvBitian3 = Utils.findRequiredViewAsType(source, R.id.tv_bitian3, "field 'tvBitian3'", TextView.class);
        target.tvBitian4 = Utils.findRequiredViewAsType(source, R.id.tv_bitian4, "field 'tvBitian4'", TextView.class);
        target.inputUserName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'inputUserName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex_nan, "field 'tvSexNan' and method 'onClick'");
        target.tvSexNan = Utils.castView(view, R.id.tv_sex_nan, "field 'tvSexNan'", TextView.class);
        tvSexNanView = view;
        // The debouncing listener suppresses a repeated click that arrives in quick succession, so
        // a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex_nv, "field 'tvSexNv' and method 'onClick'");
        target.tvSexNv = Utils.castView(view, R.id.tv_sex_nv, "field 'tvSexNv'", TextView.class);
        tvSexNvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_birthday, "field 'tvSelectBirthday' and method 'onClick'");
        target.tvSelectBirthday = Utils.castView(view, R.id.tv_select_birthday, "field 'tvSelectBirthday'", TextView.class);
        tvSelectBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity's field is spelled tvSelectRegisteredddress, unlike this class's
        // tvSelectRegisteredAddressView, so renaming it means changing both this assignment and
        // the null in unbind.
        view = Utils.findRequiredView(source, R.id.tv_select_registered_address, "field 'tvSelectRegisteredddress' and method 'onClick'");
        target.tvSelectRegisteredddress = Utils.castView(view, R.id.tv_select_registered_address, "field 'tvSelectRegisteredddress'", TextView.class);
        tvSelectRegisteredAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_commit, "field 'bntCommit' and method 'onClick'");
        target.bntCommit = Utils.castView(view, R.id.bnt_commit, "field 'bntCommit'", TextView.class);
        bntCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These layout containers are bound as fields only and get no listener.
        target.liBirthday = Utils.findRequiredViewAsType(source, R.id.li_birthday, "field 'liBirthday'", RelativeLayout.class);
        target.liNikName = Utils.findRequiredViewAsType(source, R.id.li_nik_name, "field 'liNikName'", RelativeLayout.class);
        target.liRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.li_registered_address, "field 'liRegisteredAddress'", RelativeLayout.class);
        target.liSex = Utils.findRequiredViewAsType(source, R.id.li_sex, "field 'liSex'", RelativeLayout.class);
        target.liTitle = Utils.findRequiredViewAsType(source, R.id.li_title, "field 'liTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.user_photo, "field 'userPhoto' and method 'onClick'");
        target.userPhoto = Utils.castView(view, R.id.user_photo, "field 'userPhoto'", RoundedImageView.class);
        userPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMagess = Utils.findRequiredViewAsType(source, R.id.tv_magess, "field 'tvMagess'", TextView.class);
        // The back button has no field on the activity, so only its listener is bound; imgBackView
        // is its sole reference.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local first, so the lines below can still reach it after the
        // field is nulled.
        PerfectTheInformationActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are touched, so a repeat call throws even if a later step here
        // fails.
        this.target = null;

        // Each of the 17 fields the constructor assigned is nulled, so the activity must not use
        // its view fields after unbind.
        target.tvBitian = null;
        target.tvBitian2 = null;
        target.tvBitian3 = null;
        target.tvBitian4 = null;
        target.inputUserName = null;
        target.tvSexNan = null;
        target.tvSexNv = null;
        target.tvSelectBirthday = null;
        target.tvSelectRegisteredddress = null;
        target.bntCommit = null;
        target.liBirthday = null;
        target.liNikName = null;
        target.liRegisteredAddress = null;
        target.liSex = null;
        target.liTitle = null;
        target.userPhoto = null;
        target.tvMagess = null;

        // The listeners hold target, so they are detached from the views.
        bntCommitView.setOnClickListener(null);
        // Dropping this reference too means the binding no longer holds any views once unbind
        // returns.
        bntCommitView = null;
        userPhotoView.setOnClickListener(null);
        userPhotoView = null;
        tvSexNanView.setOnClickListener(null);
        tvSexNanView = null;
        tvSexNvView.setOnClickListener(null);
        tvSexNvView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvSelectBirthdayView.setOnClickListener(null);
        tvSelectBirthdayView = null;
        tvSelectRegisteredAddressView.setOnClickListener(null);
        tvSelectRegisteredAddressView = null;
    }
}
