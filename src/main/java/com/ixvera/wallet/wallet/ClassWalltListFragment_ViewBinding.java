/*
 * Binds the fragment's RecyclerView and refresh layout from its root view by id, casting each to
 * the type of its field. unbind nulls both fields so the fragment holds no views once its view is
 * gone. It throws if called twice, because the first call clears target.
 */
package com.ixvera.wallet.wallet;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassWalltListFragment_ViewBinding implements Unbinder {
  private ClassWalltListFragment target;

  @UiThread
  public ClassWalltListFragment_ViewBinding(ClassWalltListFragment target, View source) {
    this.target = target;

    // The lookup throws instead of returning null if the id is absent from the layout.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassWalltListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
