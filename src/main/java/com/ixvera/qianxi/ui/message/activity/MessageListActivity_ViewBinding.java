/*
 * Binds MessageListActivity's list, refresh layout and empty view to views in its layout, and
 * nulls them on unbind. The one-argument constructor searches the activity window's decor view. No
 * click handler is bound here, so unbind has only fields to clear.
 */
package com.ixvera.qianxi.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    // The list comes from rv_content but is stored in rcvCommentView. Each lookup throws if the id
    // is missing or the view has a different type.
    target.rcvCommentView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rcvCommentView'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefreshe'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind fails here rather than clearing an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommentView = null;
    target.srlRefreshe = null;
    target.emptyLayout = null;
  }
}
