/*
 * Wires WithdrawActivity's views to its fields and sends clicks on three views to its setClick
 * method. The constructor finds each view by id in the source tree and fails with a message naming
 * the field or method when a view is missing or has the wrong type. unbind reverses this by
 * clearing the activity's fields and detaching the listeners. unbind nulls target, so each
 * instance can be unbound only once.
 */
package com.ixvera.wallet.wallet;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.wallet.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private WithdrawActivity target;

  /**
   * Each of these three fields keeps one clickable view only so that unbind can remove its
   * listener later.
   */
  private View rightTitleView;

  private View tvWithdrawView;

  private View imgTipsView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls setClick once. The clicked view is passed on so setClick
    // can tell the three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvFeat = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFeat'", TextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'setClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // img_tips has no field on the activity. It is looked up only to attach the click handler,
    // which is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.img_tips, "method 'setClick'");
    imgTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rightTitle = null;
    target.edtMoney = null;
    target.tvCanWithdraw = null;
    target.tvFeat = null;
    target.rgPay = null;
    target.tvWithdraw = null;
    target.tvAllPrice = null;
    target.webView = null;

    // Removing each listener drops the anonymous listener's captured reference to target from the
    // view.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    imgTipsView.setOnClickListener(null);
    imgTipsView = null;
  }
}
