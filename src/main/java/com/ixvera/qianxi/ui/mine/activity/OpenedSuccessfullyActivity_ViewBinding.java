/*
 * Binds OpenedSuccessfullyActivity's view fields to views looked up by id under a source view, and
 * wires the back image's click to the activity's onClick. unbind undoes all of this and may run
 * only once. The one-argument constructor binds against the window's decor view, so it only finds
 * views after the activity's content view has been set.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class OpenedSuccessfullyActivity_ViewBinding implements Unbinder {
  private OpenedSuccessfullyActivity target;

  /**
   * Kept only so that unbind can detach the click listener it installs.
   */
  private View imgBackView;

  public OpenedSuccessfullyActivity_ViewBinding(OpenedSuccessfullyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenedSuccessfullyActivity_ViewBinding(final OpenedSuccessfullyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // renamed or removed view fails fast at bind time.
    view = Utils.findRequiredView(source, R.id.img_black_c, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_black_c, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_zhifu_type = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_type, "field 'tv_zhifu_type'", TextView.class);
    target.tv_opened = Utils.findRequiredViewAsType(source, R.id.tv_opened, "field 'tv_opened'", TextView.class);
    target.tv_zhifu_time = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_time, "field 'tv_zhifu_time'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenedSuccessfullyActivity target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tv_zhifu_type = null;
    target.tv_opened = null;
    target.tv_zhifu_time = null;

    // Removing the listener drops its reference to the activity held through the inner class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
