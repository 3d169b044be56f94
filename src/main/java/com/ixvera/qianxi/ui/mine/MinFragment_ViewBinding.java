/*
 * Binds MinFragment's view fields to the inflated layout and routes its clicks to
 * MinFragment.onClick. The constructor looks up each required id in source, casts the view to the
 * field's type and assigns it. Six of the views also get a DebouncingOnClickListener that forwards
 * the clicked view to onClick, and those views are kept in this binding's fields. Call unbind
 * once, when the layout is no longer used: it nulls the fragment's fields and removes the
 * listeners, and a second call throws.
 */
package com.ixvera.qianxi.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MinFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; it is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MinFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * own fields have been cleared.
   */
  private View imgSettingView;
  private View bntRenewalView;
  private View liVipView;
  private View imgFuzhiView;
  private View tvEditView;
  private View liBgView;

  public MinFragment_ViewBinding(final MinFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using the description string in
    // its message. A layout change that drops one of these ids therefore fails at bind time, not
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the field description if the
    // layout declares a different type.
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    // The debounced listener drops a click that arrives before the previous one has been handled,
    // so one tap does not run onClick twice; onClick receives the clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_immediately_a_renewal, "field 'bntImmediatelyARenewal' and method 'onClick'");
    target.bntImmediatelyARenewal = Utils.castView(view, R.id.bnt_immediately_a_renewal, "field 'bntImmediatelyARenewal'", TextView.class);
    bntRenewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_vip, "field 'liVip' and method 'onClick'");
    target.liVip = Utils.castView(view, R.id.li_vip, "field 'liVip'", RelativeLayout.class);
    liVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and are not kept in this
    // binding.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.imgRenZheng = Utils.findRequiredViewAsType(source, R.id.img_ren_zheng, "field 'imgRenZheng'", ImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_fuzhi, "field 'imgFuzhi' and method 'onClick'");
    target.imgFuzhi = Utils.castView(view, R.id.img_fuzhi, "field 'imgFuzhi'", ImageView.class);
    imgFuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVipLastTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_last_time, "field 'tvVipLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_personal_information, "field 'tvEditPersonalInformation' and method 'onClick'");
    target.tvEditPersonalInformation = Utils.castView(view, R.id.tv_edit_personal_information, "field 'tvEditPersonalInformation'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_bg, "field 'liBg' and method 'onClick'");
    target.liBg = Utils.castView(view, R.id.li_bg, "field 'liBg'", RelativeLayout.class);
    liBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlyTypeItem = Utils.findRequiredViewAsType(source, R.id.rly_type_item, "field 'rlyTypeItem'", RecyclerView.class);
    target.liTypeItem = Utils.findRequiredViewAsType(source, R.id.li_type_item, "field 'liTypeItem'", RelativeLayout.class);
    target.rlyItem = Utils.findRequiredViewAsType(source, R.id.rly_item, "field 'rlyItem'", RecyclerView.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first means a second unbind hits the
    // IllegalStateException instead of touching cleared views.
    MinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references any view of the bound layout.
    target.imgSetting = null;
    target.bntImmediatelyARenewal = null;
    target.liVip = null;
    target.imgHeader = null;
    target.tvUserType = null;
    target.tvUserName = null;
    target.imgRenZheng = null;
    target.imgVip = null;
    target.tvUserId = null;
    target.tvInvitationCode = null;
    target.imgFuzhi = null;
    target.tvVipLastTime = null;
    target.tvEditPersonalInformation = null;
    target.liBg = null;
    target.rlyTypeItem = null;
    target.liTypeItem = null;
    target.rlyItem = null;
    target.liLayout = null;

    // Removing each listener drops the reference it holds to the fragment through target.
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    bntRenewalView.setOnClickListener(null);
    bntRenewalView = null;
    liVipView.setOnClickListener(null);
    liVipView = null;
    imgFuzhiView.setOnClickListener(null);
    imgFuzhiView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    liBgView.setOnClickListener(null);
    liBgView = null;
  }
}
