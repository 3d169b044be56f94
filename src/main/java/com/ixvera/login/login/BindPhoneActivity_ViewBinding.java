/*
 * Binds BindPhoneActivity's annotated fields to views in its layout and routes clicks on five of
 * them to onViewClicked. The constructor looks up each view by id and fails if one is missing or
 * has the wrong type. Each clickable view is also kept privately so unbind can detach its
 * listener. The unbind method nulls the activity's fields and listeners, and may be called only
 * once.
 */
package com.ixvera.login.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.login.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewImgBack;

  private View viewTvBindGetCode;

  private View viewIvShowPassword;

  private View viewIvCodeSee;

  private View viewTvBindSubmit;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Forwards the clicked view itself, so onViewClicked can branch on its id. The debouncing base
    // class drops a second click arriving before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are looked up and cast in one step and get no listener.
    target.edBindPhone = Utils.findRequiredViewAsType(source, R.id.ed_bind_phone, "field 'edBindPhone'", EditText.class);
    target.edBindCode = Utils.findRequiredViewAsType(source, R.id.ed_bind_code, "field 'edBindCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_get_code, "field 'tvBindGetCode' and method 'onViewClicked'");
    target.tvBindGetCode = Utils.castView(view, R.id.tv_bind_get_code, "field 'tvBindGetCode'", TextView.class);
    viewTvBindGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    viewIvShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edBindInvite = Utils.findRequiredViewAsType(source, R.id.ed_bind_invite, "field 'edBindInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code_see, "field 'ivCodeSee' and method 'onViewClicked'");
    target.ivCodeSee = Utils.castView(view, R.id.iv_code_see, "field 'ivCodeSee'", ImageView.class);
    viewIvCodeSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_submit, "field 'tvBindSubmit' and method 'onViewClicked'");
    target.tvBindSubmit = Utils.castView(view, R.id.tv_bind_submit, "field 'tvBindSubmit'", TextView.class);
    viewTvBindSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edBindPhone = null;
    target.edBindCode = null;
    target.tvBindGetCode = null;
    target.edtPassword = null;
    target.ivShowPassword = null;
    target.edBindInvite = null;
    target.ivCodeSee = null;
    target.tvBindSubmit = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvBindGetCode.setOnClickListener(null);
    viewTvBindGetCode = null;
    viewIvShowPassword.setOnClickListener(null);
    viewIvShowPassword = null;
    viewIvCodeSee.setOnClickListener(null);
    viewIvCodeSee = null;
    viewTvBindSubmit.setOnClickListener(null);
    viewTvBindSubmit = null;
  }
}
