/*
 * Wires the activity's annotated fields to views found under a root view, and sends clicks on the
 * back, tips, calendar and close icons to the activity's onClick. The one-argument constructor
 * uses the window's decor view as the root. unbind releases everything it set, and it may run only
 * once.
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
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class StoreMatchmakingActivity_ViewBinding implements Unbinder {
  private StoreMatchmakingActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View imgBackView;

  private View imgTipsView;

  private View imgCalenderView;

  private View imgCloseView;

  /**
   * Relies on setContentView having already run, since the views are looked up under the decor
   * view.
   */
  public StoreMatchmakingActivity_ViewBinding(StoreMatchmakingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreMatchmakingActivity_ViewBinding(final StoreMatchmakingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tips, "field 'imgTips' and method 'onClick'");
    target.imgTips = Utils.castView(view, R.id.img_tips, "field 'imgTips'", ImageView.class);
    imgTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvNotSettled = Utils.findRequiredViewAsType(source, R.id.tv_not_settled, "field 'tvNotSettled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_calender, "field 'imgCalender' and method 'onClick'");
    target.imgCalender = Utils.castView(view, R.id.img_calender, "field 'imgCalender'", ImageView.class);
    imgCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", CustomRecyclerView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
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
    StoreMatchmakingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgTips = null;
    target.tvAllMoney = null;
    target.tvNotSettled = null;
    target.imgCalender = null;
    target.rvContent = null;
    target.rlTime = null;
    target.tvTime = null;
    target.imgClose = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgTipsView.setOnClickListener(null);
    imgTipsView = null;
    imgCalenderView.setOnClickListener(null);
    imgCalenderView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
