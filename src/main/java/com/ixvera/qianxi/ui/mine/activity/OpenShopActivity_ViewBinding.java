/*
 * Connects OpenShopActivity's form layout to its fields and to its single click handler. The
 * two-argument constructor resolves each field from source by id, checking its type. For each
 * clickable view it also keeps the view in a private field and installs a debouncing listener that
 * forwards the tapped view to target.onClick, which has to tell the views apart by id. unbind
 * undoes both halves: it nulls the activity's fields, then uses the kept views to remove each
 * listener and drop the reference. target and the kept views are the state shared between
 * construction and unbind, and unbind can succeed only once.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

/**
 * Binds OpenShopActivity's view fields by resource id and routes clicks on 14 views to onClick;
 * unbind clears them again.
 */
public class OpenShopActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private OpenShopActivity target;

    /**
     * Each of these keeps a view that got a click listener, so unbind can remove the listener
     * without a new lookup; all 14 are set in the constructor beside their listener.
     */
    private View liWxView;
    private View liZfbView;
    private View imgSelectView;
    private View rlBackView;
    private View img1View;
    private View img2View;
    private View img3View;
    private View rlUploadImg1View;
    private View rlUploadImg2View;
    private View rlUploadImg3View;
    private View tvSelectAreaView;
    private View tvAgreementView;
    private View tvAgentAreaView;
    private View tvTypeNameView;

    @UiThread
    public OpenShopActivity_ViewBinding(OpenShopActivity target) {
        // Looks the views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every click listener below captures it and calls its onClick.
     */
    @UiThread
    public OpenShopActivity_ViewBinding(final OpenShopActivity target, View source) {
        this.target = target;
        // A required lookup throws if the id is missing from the layout or the view has another type.
        View view;
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // A clickable view is found untyped first, so the same instance can be cast into the
        // field, kept for unbind and given a listener; the description names both the field and
        // onClick for the error text.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        // castView throws if the view found for rl_back is not a RelativeLayout.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts to
        // the main thread has run; its enabled flag is shared by all such listeners, so a second
        // tap on any of these views before that post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same onClick with the tapped
                // view (here the rl_back layout), so onClick must branch on the view's id.
                target.onClick(p0);
            }
        });
        // Plain lookups like centerTitle need only an id and a type, and unbind only has to null
        // the field.
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", RelativeLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvBiao = Utils.findRequiredViewAsType(source, R.id.tv_biao, "field 'tvBiao'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // viewLine is taken as a plain View, so any view with that id fits.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        // The EditText fields such as etShopName are bound only; this binding never reads or sets
        // their content.
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.tvLabelName1 = Utils.findRequiredViewAsType(source, R.id.tv_label_name_1, "field 'tvLabelName1'", TextView.class);
        target.tvLabelName2 = Utils.findRequiredViewAsType(source, R.id.tv_label_name_2, "field 'tvLabelName2'", TextView.class);
        target.tvLabelName3 = Utils.findRequiredViewAsType(source, R.id.tv_label_name_3, "field 'tvLabelName3'", TextView.class);
        target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
        // tvSelectArea shows text and also takes clicks, which are routed to onClick like rlBack.
        view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onClick'");
        target.tvSelectArea = Utils.castView(view, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
        tvSelectAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgArea is bound without a listener, so taps on it do not reach onClick through this
        // binding.
        target.imgArea = Utils.findRequiredViewAsType(source, R.id.img_area, "field 'imgArea'", ImageView.class);
        target.edDetailAddress = Utils.findRequiredViewAsType(source, R.id.ed_detail_address, "field 'edDetailAddress'", EditText.class);
        target.etPrincipalName = Utils.findRequiredViewAsType(source, R.id.et_principal_name, "field 'etPrincipalName'", EditText.class);
        target.etPrincipalMobile = Utils.findRequiredViewAsType(source, R.id.et_principal_mobile, "field 'etPrincipalMobile'", EditText.class);
        target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
        target.etPrincipalId = Utils.findRequiredViewAsType(source, R.id.et_principal_id, "field 'etPrincipalId'", EditText.class);
        target.imgTyePhoto = Utils.findRequiredViewAsType(source, R.id.img_tye_photo, "field 'imgTyePhoto'", ImageView.class);
        // Both img_1 and rl_upload_img_1 forward to onClick, so the handler sees either id for the
        // first slot; slots 2 and 3 follow the same pattern below.
        view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onClick'");
        target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
        img1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_upload_img_1 is cast to RelativeLayout; a different container type in the layout
        // makes this constructor throw.
        view = Utils.findRequiredView(source, R.id.rl_upload_img_1, "field 'rlUploadImg1' and method 'onClick'");
        target.rlUploadImg1 = Utils.castView(view, R.id.rl_upload_img_1, "field 'rlUploadImg1'", RelativeLayout.class);
        rlUploadImg1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvImg1 is only bound, not clickable.
        target.tvImg1 = Utils.findRequiredViewAsType(source, R.id.tv_img_1, "field 'tvImg1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onClick'");
        target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
        img2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second slot works like the first: the image and the upload container each forward to
        // onClick.
        view = Utils.findRequiredView(source, R.id.rl_upload_img_2, "field 'rlUploadImg2' and method 'onClick'");
        target.rlUploadImg2 = Utils.castView(view, R.id.rl_upload_img_2, "field 'rlUploadImg2'", RelativeLayout.class);
        rlUploadImg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvImg2 = Utils.findRequiredViewAsType(source, R.id.tv_img_2, "field 'tvImg2'", TextView.class);
        // In the third slot, img_3 and rl_upload_img_3 again share onClick, while tvImg3 stays
        // display-only.
        view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onClick'");
        target.img3 = Utils.castView(view, R.id.img_3, "field 'img3'", ImageView.class);
        img3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_img_3, "field 'rlUploadImg3' and method 'onClick'");
        target.rlUploadImg3 = Utils.castView(view, R.id.rl_upload_img_3, "field 'rlUploadImg3'", RelativeLayout.class);
        rlUploadImg3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvImg3 = Utils.findRequiredViewAsType(source, R.id.tv_img_3, "field 'tvImg3'", TextView.class);
        // imgWx is display-only; the liWx view bound next takes the clicks.
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
        // liWx must be a RelativeLayout in the layout, or castView throws.
        view = Utils.findRequiredView(source, R.id.li_wx, "field 'liWx' and method 'onClick'");
        target.liWx = Utils.castView(view, R.id.li_wx, "field 'liWx'", RelativeLayout.class);
        liWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgZfb and liZfb are split the same way: only liZfb forwards clicks.
        target.imgZfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imgZfb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.li_zfb, "field 'liZfb' and method 'onClick'");
        target.liZfb = Utils.castView(view, R.id.li_zfb, "field 'liZfb'", RelativeLayout.class);
        liZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgSelect is an ImageView that also takes clicks.
        view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
        target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
        imgSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvAgreement forwards clicks, while liAgreement, bound next, gets no listener.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liAgreement = Utils.findRequiredViewAsType(source, R.id.li_agreement, "field 'liAgreement'", LinearLayout.class);
        target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
        // tvAgentArea takes clicks, while llAgent, bound just before, does not.
        view = Utils.findRequiredView(source, R.id.tv_agent_area, "field 'tvAgentArea' and method 'onClick'");
        target.tvAgentArea = Utils.castView(view, R.id.tv_agent_area, "field 'tvAgentArea'", TextView.class);
        tvAgentAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTypeName is the last clickable view, and it is kept as tvTypeNameView.
        view = Utils.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName' and method 'onClick'");
        target.tvTypeName = Utils.castView(view, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        tvTypeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining fields are looked up without listeners and are not kept for unbind's
        // listener pass.
        target.llPrincipalInfo = Utils.findRequiredViewAsType(source, R.id.ll_principal_info, "field 'llPrincipalInfo'", LinearLayout.class);
        // imgAdd1 to imgAdd3 are plain ImageViews with no listener.
        target.imgAdd1 = Utils.findRequiredViewAsType(source, R.id.img_add_1, "field 'imgAdd1'", ImageView.class);
        target.imgAdd2 = Utils.findRequiredViewAsType(source, R.id.img_add_2, "field 'imgAdd2'", ImageView.class);
        target.imgAdd3 = Utils.findRequiredViewAsType(source, R.id.img_add_3, "field 'imgAdd3'", ImageView.class);
    }

    /**
     * Clears in two passes: first the activity's fields, then the listeners on the kept views.
     */
    @Override
    @CallSuper
    public void unbind() {
        OpenShopActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before anything else so the guard above stops a second call; otherwise
        // that call would reach the kept view fields, which are null after the first run, and fail
        // on setOnClickListener.
        this.target = null;

        // After these nulls the activity must not touch its bound views, since they read null.
        target.bg = null;
        target.ivRight = null;
        target.ivShare = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.liLayout = null;
        target.imgBack = null;
        target.tvBiao = null;
        target.tvPrice = null;
        target.viewLine = null;
        target.tvName = null;
        target.tvType = null;
        target.imgPhoto = null;
        target.etShopName = null;
        target.tvLabelName1 = null;
        target.tvLabelName2 = null;
        target.tvLabelName3 = null;
        target.etShopPhone = null;
        target.tvSelectArea = null;
        target.imgArea = null;
        target.edDetailAddress = null;
        target.etPrincipalName = null;
        target.etPrincipalMobile = null;
        target.edRemark = null;
        target.etPrincipalId = null;
        target.imgTyePhoto = null;
        target.img1 = null;
        target.rlUploadImg1 = null;
        target.tvImg1 = null;
        target.img2 = null;
        target.rlUploadImg2 = null;
        target.tvImg2 = null;
        target.img3 = null;
        target.rlUploadImg3 = null;
        target.tvImg3 = null;
        target.imgWx = null;
        target.liWx = null;
        target.imgZfb = null;
        target.liZfb = null;
        target.imgSelect = null;
        target.tvAgreement = null;
        target.liAgreement = null;
        target.llAgent = null;
        target.tvAgentArea = null;
        target.tvTypeName = null;
        target.llPrincipalInfo = null;
        target.imgAdd1 = null;
        target.imgAdd2 = null;
        target.imgAdd3 = null;

        // The listeners hold target, so they are detached from the views.
        liWxView.setOnClickListener(null);
        // Each kept view loses its listener and is then forgotten, so the views no longer link
        // back to target and this binding no longer holds the views.
        liWxView = null;
        liZfbView.setOnClickListener(null);
        liZfbView = null;
        imgSelectView.setOnClickListener(null);
        imgSelectView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        // Image slot views are released like the rest: listener first, then the reference.
        img1View.setOnClickListener(null);
        img1View = null;
        img2View.setOnClickListener(null);
        img2View = null;
        img3View.setOnClickListener(null);
        img3View = null;
        rlUploadImg1View.setOnClickListener(null);
        rlUploadImg1View = null;
        rlUploadImg2View.setOnClickListener(null);
        rlUploadImg2View = null;
        rlUploadImg3View.setOnClickListener(null);
        rlUploadImg3View = null;
        tvSelectAreaView.setOnClickListener(null);
        tvSelectAreaView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvAgentAreaView.setOnClickListener(null);
        tvAgentAreaView = null;
        // The pairs are independent of each other, so the order of release among them does not
        // matter.
        tvTypeNameView.setOnClickListener(null);
        tvTypeNameView = null;
    }
}
