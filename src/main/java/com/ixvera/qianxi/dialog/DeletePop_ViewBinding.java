/*
 * Connects DeletePop to its inflated layout. It finds the title TextView and the report row,
 * throwing if either is missing or has the wrong type. Clicks on the row go to DeletePop.onClick
 * through a debouncing listener, and unbind clears the field and the listener.
 */
package com.ixvera.qianxi.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class DeletePop_ViewBinding implements Unbinder {
  private DeletePop target;

  private View view7f0904da;

  public DeletePop_ViewBinding(final DeletePop target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'onClick'");
    view7f0904da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeletePop target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
  }
}
