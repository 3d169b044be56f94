/*
 * Wires a ModifyPayPwdActivity to its layout. The constructor fills the five view fields from the
 * source tree and sends taps on rl_back to onViewClicked(). unbind() clears those fields and
 * detaches the listener; it is valid once, and a later call throws.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.common.widget.PasswordView;

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  private ModifyPayPwdActivity target;

  private View viewBack;

  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    // Searches the activity's decor view, so any id in the window's layout can be resolved.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPwdActivity_ViewBinding(final ModifyPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", PasswordView.class);
    // rl_back is bound only for its click, so no activity field holds it. viewBack keeps it so
    // unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener filters quick repeat taps before calling onViewClicked(), which
    // steps the flow back one stage per call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPayPwdActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind() fail here instead of
    // dereferencing viewBack a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvHint = null;
    target.etText = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
