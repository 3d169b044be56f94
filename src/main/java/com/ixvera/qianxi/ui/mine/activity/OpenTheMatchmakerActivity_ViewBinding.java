/*
 * Connects OpenTheMatchmakerActivity's annotated fields to views in its layout and routes clicks
 * to its onClick. The constructor looks up each id under the given root and casts the view to the
 * field's type. For the seven clickable ids it also keeps the view and installs a debouncing
 * listener that forwards to target.onClick. unbind reverses this by clearing the activity's fields
 * and the listeners. It can run only once, because a second call finds target null and throws.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

/**
 * Holds the target and the clickable views so that unbind can later detach exactly the listeners
 * it installed.
 */
public class OpenTheMatchmakerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and then used as the guard against a second unbind.
     */
    private OpenTheMatchmakerActivity target;

    /**
     * Kept only for unbind; each is one of the seven views whose clicks reach onClick.
     */
    private View rlBackView;
    private View tvTypeNameView;
    private View tvSelectAreaView;
    private View imgSelectView;
    private View tvAgreementView;
    private View liWxView;
    private View liZfbView;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must be present in the
     * activity's view tree.
     */
    @UiThread
    public OpenTheMatchmakerActivity_ViewBinding(OpenTheMatchmakerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run after the content view is set. Each findRequired lookup throws, naming the field,
     * when an id is missing or the view has the wrong type.
     */
    @UiThread
    public OpenTheMatchmakerActivity_ViewBinding(final OpenTheMatchmakerActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Clickable views are first looked up as plain View and then cast for the field, so the
        // same instance gets the listener and is remembered for unbind.
        View rlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(rlBack, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = rlBack;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap on a pay row reaches onClick only once.
        rlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // view_line, view_lin1 and view_lin2 are kept as plain View, so no cast is made for them.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgTyePhoto = Utils.findRequiredViewAsType(source, R.id.img_tye_photo, "field 'imgTyePhoto'", ImageView.class);
        // tv_type_name gets a listener too, although onClick has no case for it.
        View tvTypeName = Utils.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName' and method 'onClick'");
        target.tvTypeName = Utils.castView(tvTypeName, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        tvTypeNameView = tvTypeName;
        tvTypeName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBiao = Utils.findRequiredViewAsType(source, R.id.tv_biao, "field 'tvBiao'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", RelativeLayout.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.viewLin1 = Utils.findRequiredView(source, R.id.view_lin1, "field 'viewLin1'");
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.imgArea = Utils.findRequiredViewAsType(source, R.id.img_area, "field 'imgArea'", ImageView.class);
        View tvSelectArea = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onClick'");
        target.tvSelectArea = Utils.castView(tvSelectArea, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
        tvSelectAreaView = tvSelectArea;
        tvSelectArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewLin2 = Utils.findRequiredView(source, R.id.view_lin2, "field 'viewLin2'");
        target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
        // putShop reads this field and edRemark when an order is submitted.
        target.edInputDetailAddress = Utils.findRequiredViewAsType(source, R.id.ed_input_detail_address, "field 'edInputDetailAddress'", EditText.class);
        target.liMagess = Utils.findRequiredViewAsType(source, R.id.li_magess, "field 'liMagess'", RelativeLayout.class);
        // Clicks on img_select toggle the activity's agreement flag.
        View imgSelect = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
        target.imgSelect = Utils.castView(imgSelect, R.id.img_select, "field 'imgSelect'", ImageView.class);
        imgSelectView = imgSelect;
        imgSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvAgreement = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = Utils.castView(tvAgreement, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = tvAgreement;
        tvAgreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liAgreement = Utils.findRequiredViewAsType(source, R.id.li_agreement, "field 'liAgreement'", LinearLayout.class);
        target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
        // li_wx and li_zfb make the activity start an order with pay type "1" and "2"
        // respectively.
        View liWx = Utils.findRequiredView(source, R.id.li_wx, "field 'liWx' and method 'onClick'");
        target.liWx = Utils.castView(liWx, R.id.li_wx, "field 'liWx'", RelativeLayout.class);
        liWxView = liWx;
        liWx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgZfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'imgZfb'", ImageView.class);
        View liZfb = Utils.findRequiredView(source, R.id.li_zfb, "field 'liZfb' and method 'onClick'");
        target.liZfb = Utils.castView(liZfb, R.id.li_zfb, "field 'liZfb'", RelativeLayout.class);
        liZfbView = liZfb;
        liZfb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    }

    @Override
    public void unbind() {
        OpenTheMatchmakerActivity target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity stops holding its views after unbind.
        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.ivShare = null;
        target.viewLine = null;
        target.bg = null;
        target.imgPhoto = null;
        target.tvName = null;
        target.imgTyePhoto = null;
        target.tvTypeName = null;
        target.tvBiao = null;
        target.tvPrice = null;
        target.liLayout = null;
        target.tvTypeTitle = null;
        target.tvType = null;
        target.viewLin1 = null;
        target.tvArea = null;
        target.imgArea = null;
        target.tvSelectArea = null;
        target.viewLin2 = null;
        target.tvDetailedAddress = null;
        target.edInputDetailAddress = null;
        target.liMagess = null;
        target.imgSelect = null;
        target.tvAgreement = null;
        target.liAgreement = null;
        target.imgWx = null;
        target.liWx = null;
        target.imgZfb = null;
        target.liZfb = null;
        target.edRemark = null;

        // Removing each listener drops that listener's reference to the activity; the stored view
        // reference is then cleared as well.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTypeNameView.setOnClickListener(null);
        tvTypeNameView = null;
        tvSelectAreaView.setOnClickListener(null);
        tvSelectAreaView = null;
        imgSelectView.setOnClickListener(null);
        imgSelectView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        liWxView.setOnClickListener(null);
        liWxView = null;
        liZfbView.setOnClickListener(null);
        liZfbView = null;
    }
}
