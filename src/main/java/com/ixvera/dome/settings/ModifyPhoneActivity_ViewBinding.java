/*
 * Binds a ModifyPhoneActivity to its layout. Two edit texts and two text buttons are looked up in
 * the source tree and assigned to the activity. Both buttons forward taps to the same
 * onViewClicked(View), which tells them apart by id. unbind() nulls the four fields and detaches
 * both listeners, and may run only once.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View viewCode;

  private View viewConfirm;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Resolves ids against the whole window through the decor view, so views anywhere in the
    // activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtModifyCode = Utils.findRequiredViewAsType(source, R.id.edt_modify_code, "field 'edtModifyCode'", EditText.class);
    // Each button is stored both as a field and in its own viewCode/viewConfirm slot, so unbind() can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_modify_code, "field 'tvModifyCode' and method 'onViewClicked'");
    target.tvModifyCode = Utils.castView(view, R.id.tv_modify_code, "field 'tvModifyCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view itself, since the shared handler switches on its id to choose
        // between sending a code and confirming.
        target.onViewClicked(clicked);
      }
    });
    target.edtModifyNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_modify_new_phone, "field 'edtModifyNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_confirm, "field 'tvModifyConfirm' and method 'onViewClicked'");
    target.tvModifyConfirm = Utils.castView(view, R.id.tv_modify_confirm, "field 'tvModifyConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Same handler as the code button; the tv_modify_confirm id sends it down the submit
        // branch.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Clearing target first makes a repeated unbind() throw here before touching any view or
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtModifyCode = null;
    target.tvModifyCode = null;
    target.edtModifyNewPhone = null;
    target.tvModifyConfirm = null;

    viewCode.setOnClickListener(null);
    viewCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
