/*
 * Wires MatchmakerActivity's views from a root view into the activity's fields, and sends clicks
 * on the back area, the share icon and the commit button to the activity's onClick. unbind
 * reverses both steps and may be called only once after construction. The one-argument constructor
 * uses the window's decor view as the root. Each Utils.findRequired* call throws if the id is
 * missing or the view has the wrong type, and the quoted description names the field or method in
 * that error.
 */
package com.ixvera.qianxi.ui.mine.activity;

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

public class MatchmakerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private MatchmakerActivity target;

  /**
   * The three *ClickView fields are kept only so unbind can remove their listeners.
   */
  private View rlBackClickView;

  private View ivShareClickView;

  private View bntCommitClickView;

  public MatchmakerActivity_ViewBinding(MatchmakerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchmakerActivity_ViewBinding(final MatchmakerActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The debouncing listener lets a quick double tap reach onClick once, which keeps the commit
    // button from opening its next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_line is bound as a plain View, so no type cast or type check is done for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQunyi = Utils.findRequiredViewAsType(source, R.id.tv_qunyi, "field 'tvQunyi'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bnt_commit, "field 'bntCommit' and method 'onClick'");
    target.bntCommit = Utils.castView(view, R.id.bnt_commit, "field 'bntCommit'", TextView.class);
    bntCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.li_price = Utils.findRequiredViewAsType(source, R.id.li_price, "field 'li_price'", LinearLayout.class);
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchmakerActivity target = this.target;
    // A repeat call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views once unbound.
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.ivShare = null;
    target.viewLine = null;
    target.tvName = null;
    target.tvQunyi = null;
    target.rvContent = null;
    target.bntCommit = null;
    target.tvPrice = null;
    target.li_price = null;
    target.tv_type_title = null;

    // Detaching the listeners stops later clicks from calling onClick on the unbound activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    bntCommitClickView.setOnClickListener(null);
    bntCommitClickView = null;
  }
}
