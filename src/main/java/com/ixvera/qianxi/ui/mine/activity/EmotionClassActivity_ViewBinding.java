/*
 * Binds rv_content, center_title and iv_back of EmotionClassActivity's layout into its fields,
 * throwing through ButterKnife's required-view helpers if any id is missing or of the wrong class.
 * No click listeners are attached here, so unbind() only nulls the three fields. A second call to
 * unbind() throws IllegalStateException.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class EmotionClassActivity_ViewBinding implements Unbinder {
  private EmotionClassActivity target;

  public EmotionClassActivity_ViewBinding(EmotionClassActivity target) {
    // Without an explicit root, the lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EmotionClassActivity_ViewBinding(EmotionClassActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", CustomRecyclerView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmotionClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.center_title = null;
    target.iv_back = null;
  }
}
