/*
 * Wires InviteActivity's views from a root view into the activity's fields, and sends clicks on
 * four of those views to the activity's onClick. unbind reverses both steps, so the constructor
 * must have run first. The one-argument constructor uses the window's decor view as the root. Each
 * Utils.findRequired* call throws if the id is missing or the view has the wrong type, and the
 * quoted description names the field or method in that error. The four clickable views are kept in
 * private fields so unbind can detach their listeners.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it so that a second unbind call is
   * detected.
   */
  private InviteActivity target;

  /**
   * The four *ClickView fields exist only so unbind can remove the listeners set on these views.
   */
  private View tvCopyClickView;

  private View imgInviteNowClickView;

  private View imgBackClickView;

  private View llMyInviteClickView;

  /**
   * Binds against the whole window, so every id below must be somewhere in the activity's content.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llAward1 = Utils.findRequiredViewAsType(source, R.id.ll_award_1, "field 'llAward1'", LinearLayout.class);
    target.llAward2 = Utils.findRequiredViewAsType(source, R.id.ll_award_2, "field 'llAward2'", LinearLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClickView = view;
    // A DebouncingOnClickListener drops further clicks until the pending one has been handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite_now, "field 'imgInviteNow' and method 'onClick'");
    target.imgInviteNow = Utils.castView(view, R.id.img_invite_now, "field 'imgInviteNow'", ImageView.class);
    imgInviteNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlPage = Utils.findRequiredViewAsType(source, R.id.rl_page, "field 'rlPage'", RelativeLayout.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    // This view is bound only for its click: no activity field receives it, so unbind clears just
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_my_invite, "method 'onClick'");
    llMyInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbind.
    target.tvTitle = null;
    target.llAward1 = null;
    target.llAward2 = null;
    target.tvInviteCode = null;
    target.tvCopy = null;
    target.imgInviteNow = null;
    target.llInfo = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.webview = null;
    target.imgBack = null;
    target.rlTitle = null;
    target.rlPage = null;
    target.img_photo = null;

    // Removing the listeners stops the views from calling into an activity that has been unbound.
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
    imgInviteNowClickView.setOnClickListener(null);
    imgInviteNowClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    llMyInviteClickView.setOnClickListener(null);
    llMyInviteClickView = null;
  }
}
