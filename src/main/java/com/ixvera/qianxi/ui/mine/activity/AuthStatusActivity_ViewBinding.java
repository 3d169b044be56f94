/*
 * Connects AuthStatusActivity to its layout. It assigns the four view fields and attaches
 * debouncing click listeners to the submit and back views, both of which forward to
 * target.onClick. The submit view serves as both a field and a click source, so it is looked up
 * once and reused. unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class AuthStatusActivity_ViewBinding implements Unbinder {
  private AuthStatusActivity target;

  private View viewSubmit;

  private View viewBack;

  public AuthStatusActivity_ViewBinding(AuthStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthStatusActivity_ViewBinding(final AuthStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both requires the id under source and checks the view's class,
    // failing with the quoted field description if either check fails.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    // castView checks the already-found view against TextView before storing it in tvSubmit.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is held in a local copy so its view fields can still be cleared after
    // this.target is nulled.
    AuthStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
