/*
 * Connects UserMakingFriendsFragment.rvContent to the rv_content view of the layout and clears it
 * again. The constructor binds the field, and unbind releases it once.
 */
package com.ixvera.qianxi.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class UserMakingFriendsFragment_ViewBinding implements Unbinder {
  private UserMakingFriendsFragment target;

  public UserMakingFriendsFragment_ViewBinding(UserMakingFriendsFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout has no rv_content view or that view is not a
    // CustomRecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    UserMakingFriendsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
