/*
 * Binds DynamicDetailsActivity's fields to the views of its layout by resource id, wires click
 * handling, and undoes both in unbind. The constructor looks up each view with ButterKnife's Utils
 * and stores it in the activity's field, cast to the declared type. Eight clickable views also get
 * a DebouncingOnClickListener that forwards to the activity's single onClick(View), so that method
 * must tell the views apart by id. Those eight views are also kept in this class's own fields,
 * because unbind needs them to detach the listeners after the activity's fields are cleared.
 * Construct once after the layout is set, and call unbind at most once.
 */
package com.ixvera.qianxi.ui.dynamixstate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.ixvera.common.widget.StatusBarView;
import com.ixvera.qianxi.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.ixvera.widget.utils.LoadDataLayout;
import com.youth.banner.Banner;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private DynamicDetailsActivity target;

    /**
     * Views held here only so unbind can remove their click listeners. The three containers
     * ll_zan, ll_collect and ll_comment have no activity field, so these references are the only
     * way to reach them.
     */
    private View imgBlackView;

    private View rlInfoView;

    private View imgMoreView;

    private View bntXindongView;

    private View edInputCommentView;

    private View llZanView;

    private View llCollectView;

    private View llCommentView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException naming the field when the id is absent
     * from source. The AsType and castView forms also fail when the view is not of the expected
     * class. A layout change that drops or retypes one of these views therefore breaks at bind
     * time rather than later.
     */
    public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
        this.target = target;

        target.rlyAllComment = Utils.findRequiredViewAsType(source, R.id.rly_all_comment, "field 'rlyAllComment'", CustomRecyclerView.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", Banner.class);
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvideo, "field 'jzvdStd'", JzvdStd.class);
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarView.class);
        // Temporary for views that also get a click listener: each is looked up once, cast into
        // the activity field, remembered for unbind, then given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.img_black, "field 'imgBlack' and method 'onClick'");
        target.imgBlack = Utils.castView(view, R.id.img_black, "field 'imgBlack'", ImageView.class);
        imgBlackView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
        target.tvIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'tvIssueTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onClick'");
        target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        rlInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        imgMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgXin = Utils.findRequiredViewAsType(source, R.id.img_xin, "field 'imgXin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bnt_xindong, "field 'bntXindong' and method 'onClick'");
        target.bntXindong = Utils.castView(view, R.id.bnt_xindong, "field 'bntXindong'", TextView.class);
        bntXindongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liTitle = Utils.findRequiredViewAsType(source, R.id.li_title, "field 'liTitle'", RelativeLayout.class);
        target.liPhoto = Utils.findRequiredViewAsType(source, R.id.li_photo, "field 'liPhoto'", RelativeLayout.class);
        target.tvIssueMagess = Utils.findRequiredViewAsType(source, R.id.tv_issue_magess, "field 'tvIssueMagess'", TextView.class);
        target.imgTu = Utils.findRequiredViewAsType(source, R.id.img_tu, "field 'imgTu'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.liAddress = Utils.findRequiredViewAsType(source, R.id.li_address, "field 'liAddress'", RelativeLayout.class);
        // viewLin and viewLayout are bound as plain View, so no type check applies to them.
        target.viewLin = Utils.findRequiredView(source, R.id.view_lin, "field 'viewLin'");
        target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ed_input_comment, "field 'edInputComment' and method 'onClick'");
        target.edInputComment = Utils.castView(view, R.id.ed_input_comment, "field 'edInputComment'", TextView.class);
        edInputCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgXinZ = Utils.findRequiredViewAsType(source, R.id.img_xin_z, "field 'imgXinZ'", ImageView.class);
        target.tvDiaizanCount = Utils.findRequiredViewAsType(source, R.id.tv_diaizan_count, "field 'tvDiaizanCount'", TextView.class);
        target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
        target.tvShoucangCount = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_count, "field 'tvShoucangCount'", TextView.class);
        target.imgChat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'imgChat'", ImageView.class);
        target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tvChatCount'", TextView.class);
        target.zanwu_layout = Utils.findRequiredViewAsType(source, R.id.zanwu_layout, "field 'zanwu_layout'", LoadDataLayout.class);
        target.rl_xindong = Utils.findRequiredViewAsType(source, R.id.rl_xindong, "field 'rl_xindong'", RelativeLayout.class);
        target.viewLayout = Utils.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
        target.tv_zanwu = Utils.findRequiredViewAsType(source, R.id.tv_zanwu, "field 'tv_zanwu'", TextView.class);
        target.tv_counts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tv_counts'", TextView.class);
        // These three containers are bound only for their clicks. The description string names
        // just the method, so a missing id is reported against the onClick binding.
        view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onClick'");
        llZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
        llCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Takes and clears target first, then nulls every view field on the activity so it no longer
     * holds the hierarchy, then removes each stored listener. A second call finds target null and
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        DynamicDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlyAllComment = null;
        target.bannerLayout = null;
        target.jzvdStd = null;
        target.statusBar = null;
        target.imgBlack = null;
        target.imgUserPhoto = null;
        target.tvUserName = null;
        target.imgSex = null;
        target.tvIssueTime = null;
        target.rlInfo = null;
        target.imgMore = null;
        target.imgXin = null;
        target.bntXindong = null;
        target.liTitle = null;
        target.liPhoto = null;
        target.tvIssueMagess = null;
        target.imgTu = null;
        target.tvAddress = null;
        target.liAddress = null;
        target.viewLin = null;
        target.tvAllComment = null;
        target.edInputComment = null;
        target.imgXinZ = null;
        target.tvDiaizanCount = null;
        target.imgShoucang = null;
        target.tvShoucangCount = null;
        target.imgChat = null;
        target.tvChatCount = null;
        target.zanwu_layout = null;
        target.rl_xindong = null;
        target.viewLayout = null;
        target.tv_zanwu = null;
        target.tv_counts = null;

        // Listeners are detached through this class's own references, because the activity's
        // fields were just nulled and the last three views never had an activity field.
        imgBlackView.setOnClickListener(null);
        imgBlackView = null;
        rlInfoView.setOnClickListener(null);
        rlInfoView = null;
        imgMoreView.setOnClickListener(null);
        imgMoreView = null;
        bntXindongView.setOnClickListener(null);
        bntXindongView = null;
        edInputCommentView.setOnClickListener(null);
        edInputCommentView = null;
        llZanView.setOnClickListener(null);
        llZanView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        llCommentView.setOnClickListener(null);
        llCommentView = null;
    }
}
