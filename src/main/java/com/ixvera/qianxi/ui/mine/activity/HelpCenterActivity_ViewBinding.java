/*
 * Binds HelpCenterActivity's view fields to the views in its layout and connects three rows to its
 * onClick, following ButterKnife's binding scheme. The constructor looks up each id in the source
 * view and fails if a required view is missing or has the wrong type. It keeps the three clickable
 * views so that unbind can later detach their listeners. unbind clears every bound field and
 * listener, and a second call throws.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View rlBackView;

  private View rlCallView;

  private View rlOnlineCustomerView;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The error message names both the field and the method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeated taps before forwarding to the activity's single
    // onClick, which then switches on the view id.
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
    // viewLine is bound as a plain View, so no type cast is checked for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvLabelCall = Utils.findRequiredViewAsType(source, R.id.tv_label_call, "field 'tvLabelCall'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onClick'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    rlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabelCustomer = Utils.findRequiredViewAsType(source, R.id.tv_label_customer, "field 'tvLabelCustomer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_online_customer, "field 'rlOnlineCustomer' and method 'onClick'");
    target.rlOnlineCustomer = Utils.castView(view, R.id.rl_online_customer, "field 'rlOnlineCustomer'", RelativeLayout.class);
    rlOnlineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Nulling target first makes a second unbind fail at once instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.ivShare = null;
    target.viewLine = null;
    target.rvContent = null;
    target.tvLabelCall = null;
    target.tvCall = null;
    target.rlCall = null;
    target.tvLabelCustomer = null;
    target.tvTime = null;
    target.rlOnlineCustomer = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity through target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
    rlOnlineCustomerView.setOnClickListener(null);
    rlOnlineCustomerView = null;
  }
}
