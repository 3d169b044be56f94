/*
 * Binds the views of AuthenticationActivity's layout into the activity's fields. It also routes
 * clicks on the back row, both upload rows and the auth button to the activity's single
 * onClick(View). The constructor looks up every view under one root view and fails fast through
 * ButterKnife's required-view helpers if an id is missing or has the wrong type. It keeps each
 * clickable view in a field of its own. unbind() reverses this: it clears the activity's fields,
 * removes the four listeners, and may run only once per binding.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); unbind() treats a null value here as a second
   * call.
   */
  private AuthenticationActivity target;

  /**
   * Each ListenerView field holds a clickable view only so that unbind() can detach its listener
   * after the activity's own fields have been nulled.
   */
  private View rlBackListenerView;

  private View rlUploadImg1ListenerView;

  private View rlUploadImg2ListenerView;

  private View tvAuthListenerView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // With only an activity given, the decor view is the search root, so every id must be
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given class. A layout missing any of these views therefore
    // fails at binding time, not later with a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Clickable views are first found as plain View so that the same reference can be cast into
    // the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackListenerView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap calls onClick once. All four sources share that one method, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.etPrincipalName = Utils.findRequiredViewAsType(source, R.id.et_principal_name, "field 'etPrincipalName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.imgAdd1 = Utils.findRequiredViewAsType(source, R.id.img_add_1, "field 'imgAdd1'", ImageView.class);
    target.tvImg1 = Utils.findRequiredViewAsType(source, R.id.tv_img_1, "field 'tvImg1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_img_1, "field 'rlUploadImg1' and method 'onClick'");
    target.rlUploadImg1 = Utils.castView(view, R.id.rl_upload_img_1, "field 'rlUploadImg1'", RelativeLayout.class);
    rlUploadImg1ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAdd2 = Utils.findRequiredViewAsType(source, R.id.img_add_2, "field 'imgAdd2'", ImageView.class);
    target.tvImg2 = Utils.findRequiredViewAsType(source, R.id.tv_img_2, "field 'tvImg2'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_img_2, "field 'rlUploadImg2' and method 'onClick'");
    target.rlUploadImg2 = Utils.castView(view, R.id.rl_upload_img_2, "field 'rlUploadImg2'", RelativeLayout.class);
    rlUploadImg2ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onClick'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    tvAuthListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means the binding counts as used even if a later step
    // throws.
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.ivShare = null;
    target.viewLine = null;
    target.etPrincipalName = null;
    target.etCardId = null;
    target.imgAdd1 = null;
    target.tvImg1 = null;
    target.img1 = null;
    target.rlUploadImg1 = null;
    target.imgAdd2 = null;
    target.tvImg2 = null;
    target.img2 = null;
    target.rlUploadImg2 = null;
    target.tvAuth = null;
    target.tv_context = null;
    target.webview = null;

    // Listeners are detached only after the fields are nulled; until this point the views still
    // hold anonymous listeners that reference the activity.
    rlBackListenerView.setOnClickListener(null);
    rlBackListenerView = null;
    rlUploadImg1ListenerView.setOnClickListener(null);
    rlUploadImg1ListenerView = null;
    rlUploadImg2ListenerView.setOnClickListener(null);
    rlUploadImg2ListenerView = null;
    tvAuthListenerView.setOnClickListener(null);
    tvAuthListenerView = null;
  }
}
