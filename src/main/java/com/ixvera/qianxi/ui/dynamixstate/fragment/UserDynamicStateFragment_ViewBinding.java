/*
 * Binds and clears the fragment's list view: the constructor finds rv_content in the inflated view
 * and assigns it to rvContent, failing if it is missing or of another type. unbind nulls the field
 * and throws if called a second time.
 */
package com.ixvera.qianxi.ui.dynamixstate.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class UserDynamicStateFragment_ViewBinding implements Unbinder {
  private UserDynamicStateFragment target;

  public UserDynamicStateFragment_ViewBinding(UserDynamicStateFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    UserDynamicStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
