/*
 * Binds OpenVipPopup's views from an inflated layout and routes clicks on six views to its
 * onClick. The constructor writes each view into the target's field and keeps every clickable view
 * so unbind can later detach its listener. unbind clears both sets of references and works only
 * once. Clicks pass through DebouncingOnClickListener, so rapid repeat taps within one main-loop
 * pass reach onClick only once.
 */
package com.ixvera.qianxi.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class OpenVipPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; checking it first is what rejects a second unbind.
   */
  private OpenVipPopup target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View liWxView;

  private View liZfbView;

  private View bntCommitView;

  private View tvAgreementView;

  private View imgSelectView;

  private View imgCloseView;

  public OpenVipPopup_ViewBinding(OpenVipPopup target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type, and the
    // quoted text names the field in the error message.
    target.imgVipK = Utils.findRequiredViewAsType(source, R.id.img_vip_k, "field 'imgVipK'", ImageView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    // For views that are both fields and click targets, the view is found once, cast into the
    // field, stored for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.li_wx, "field 'liWx' and method 'onClick'");
    target.liWx = Utils.castView(view, R.id.li_wx, "field 'liWx'", RelativeLayout.class);
    liWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bnt_commit, "field 'bnt_commit' and method 'onClick'");
    target.bnt_commit = Utils.castView(view, R.id.bnt_commit, "field 'bnt_commit'", TextView.class);
    bntCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_close has no field in the popup and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipPopup target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the popup's view fields so they stop pointing at the inflated layout.
    target.imgVipK = null;
    target.imgWx = null;
    target.liWx = null;
    target.imgZfb = null;
    target.liZfb = null;
    target.rlBg = null;
    target.rvContent = null;
    target.bnt_commit = null;
    target.tvAgreement = null;
    target.liAgreement = null;
    target.imgSelect = null;

    // Removing the listeners stops the views from holding this binding and, through it, the popup.
    liWxView.setOnClickListener(null);
    liWxView = null;
    liZfbView.setOnClickListener(null);
    liZfbView = null;
    bntCommitView.setOnClickListener(null);
    bntCommitView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
