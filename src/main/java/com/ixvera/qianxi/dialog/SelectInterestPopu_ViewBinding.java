/*
 * Attaches a debounced click listener to bnt_commit that forwards to SelectInterestPopu.onClick
 * and keeps the view so unbind can remove the listener. No popup fields are assigned here. unbind
 * clears the target and throws if it is called a second time.
 */
package com.ixvera.qianxi.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class SelectInterestPopu_ViewBinding implements Unbinder {
  private SelectInterestPopu target;

  private View bntCommitView;

  public SelectInterestPopu_ViewBinding(SelectInterestPopu target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.bnt_commit, "method 'onClick'");
    bntCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectInterestPopu target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    bntCommitView.setOnClickListener(null);
    bntCommitView = null;
  }
}
