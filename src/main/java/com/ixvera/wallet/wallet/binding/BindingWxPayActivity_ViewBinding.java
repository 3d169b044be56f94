/*
 * Wires BindingWxPayActivity's seven annotated fields to views under a root view. Clicks on the
 * image, code and confirm views go through debouncing listeners to its single onClick, which tells
 * them apart by id. unbind nulls the fields and detaches those three listeners, and may run only
 * once.
 */
package com.ixvera.wallet.wallet.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.wallet.R;

public class BindingWxPayActivity_ViewBinding implements Unbinder {
  private BindingWxPayActivity target;

  private View ivAddImgView;

  private View tvCodeView;

  private View tvConfirmView;

  /**
   * Searches from the window's decor view, so all bound ids must be in the activity's view tree.
   */
  public BindingWxPayActivity_ViewBinding(BindingWxPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingWxPayActivity_ViewBinding(final BindingWxPayActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Each clickable view is kept in its own field so unbind can remove its listener.
    // findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_addImg, "field 'ivAddImg' and method 'onClick'");
    target.ivAddImg = Utils.castView(view, R.id.iv_addImg, "field 'ivAddImg'", ImageView.class);
    ivAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_right has no click handler, so it is only found and cast.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindingWxPayActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivAddImg = null;
    target.tvPhone = null;
    target.edtCode = null;
    target.tvCode = null;
    target.tvConfirm = null;
    target.iv_right = null;

    // Detaching the listeners drops the captured reference to the activity held by each anonymous
    // listener.
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
