/*
 * Connects RegisterActivity's view fields to views in its layout and sends clicks on eight views
 * to its onViewClicked handler, and unbind undoes both. The one-argument constructor searches the
 * window's decor view; the two-argument one searches the given root. Each click goes through a
 * DebouncingOnClickListener. unbind may run only once, because it clears target first and throws
 * if it is already null.
 */
package com.ixvera.login.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have been cleared.
   */
  private RegisterActivity target;

  /**
   * Clicked views are kept here so unbind can detach their listeners, including three views that
   * have no field in the activity.
   */
  private View tvLoginGetCodeView;
  private View tvRegisterView;
  private View llytAgreeView;
  private View ivShowPasswordView;
  private View ivAgreeCheckView;
  private View tvAgreementView;
  private View llRegisterGoLoginView;
  private View tvRivacyProtocolView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing from the layout or the view is not
    // an EditText.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edt_invitation_code = Utils.findRequiredViewAsType(source, R.id.edt_invitation_code, "field 'edt_invitation_code'", EditText.class);
    // Looked up once and used for both the field and the click listener; the string names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    tvLoginGetCodeView = view;
    // The debouncing listener guards against rapid repeated taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRgister' and method 'onViewClicked'");
    target.tvRgister = Utils.castView(view, R.id.tv_register, "field 'tvRgister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_agree, "field 'llytAgree' and method 'onViewClicked'");
    target.llytAgree = Utils.castView(view, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
    llytAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree_check, "field 'ivAgreeCheck' and method 'onViewClicked'");
    target.ivAgreeCheck = Utils.castView(view, R.id.iv_agree_check, "field 'ivAgreeCheck'", ImageView.class);
    ivAgreeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement, go-login and privacy views are bound only for clicks, so they are stored here
    // but not on the activity.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_go_login, "method 'onViewClicked'");
    llRegisterGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "method 'onViewClicked'");
    tvRivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared before the rest of the teardown runs.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.edtPhone = null;
    target.edtCode = null;
    target.edt_invitation_code = null;
    target.tvLoginGetCode = null;
    target.edtPassword = null;
    target.tvRgister = null;
    target.llytAgree = null;
    target.ivShowPassword = null;
    target.ivAgreeCheck = null;

    // Each listener refers to the activity, so it is removed before the stored view reference is
    // dropped.
    tvLoginGetCodeView.setOnClickListener(null);
    tvLoginGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llytAgreeView.setOnClickListener(null);
    llytAgreeView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    ivAgreeCheckView.setOnClickListener(null);
    ivAgreeCheckView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llRegisterGoLoginView.setOnClickListener(null);
    llRegisterGoLoginView = null;
    tvRivacyProtocolView.setOnClickListener(null);
    tvRivacyProtocolView = null;
  }
}
