/*
 * Assigns SubmitReviewActivity's two text fields from a view tree by id and clears them on unbind.
 */
package com.ixvera.wallet.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.wallet.R;

public class SubmitReviewActivity_ViewBinding implements Unbinder {
  private SubmitReviewActivity target;

  @UiThread
  public SubmitReviewActivity_ViewBinding(SubmitReviewActivity target) {
    // The decor view is the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitReviewActivity_ViewBinding(SubmitReviewActivity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitReviewActivity target = this.target;
    // Allows only one unbind; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMoney = null;
  }
}
