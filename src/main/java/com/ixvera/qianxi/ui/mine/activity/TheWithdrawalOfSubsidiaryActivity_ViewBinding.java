/*
 * Binds the activity's rlyDetail field to the RecyclerView with id rly_detail and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class TheWithdrawalOfSubsidiaryActivity_ViewBinding implements Unbinder {
  private TheWithdrawalOfSubsidiaryActivity target;

  public TheWithdrawalOfSubsidiaryActivity_ViewBinding(
      TheWithdrawalOfSubsidiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheWithdrawalOfSubsidiaryActivity_ViewBinding(
      TheWithdrawalOfSubsidiaryActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.rlyDetail = Utils.findRequiredViewAsType(source, R.id.rly_detail, "field 'rlyDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TheWithdrawalOfSubsidiaryActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlyDetail = null;
  }
}
