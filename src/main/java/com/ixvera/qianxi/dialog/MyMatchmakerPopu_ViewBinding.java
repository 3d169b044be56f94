/*
 * Connects MyMatchmakerPopu to its layout by looking up each view by id and type, and throwing if
 * one is missing. The contact button and the close icon get debouncing listeners that call the
 * popup's onClick. Both views are kept so unbind can detach those listeners and null every field.
 */
package com.ixvera.qianxi.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyMatchmakerPopu_ViewBinding implements Unbinder {
  private MyMatchmakerPopu target;

  private View view7f09008c;

  private View view7f090259;

  public MyMatchmakerPopu_ViewBinding(final MyMatchmakerPopu target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", RelativeLayout.class);
    // The popup replaces this listener after it loads the matchmaker, so the saved view then holds
    // that replacement.
    view = Utils.findRequiredView(source, R.id.bnt_contact_immediately, "field 'bntContactImmediately' and method 'onClick'");
    target.bntContactImmediately = Utils.castView(view, R.id.bnt_contact_immediately, "field 'bntContactImmediately'", TextView.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liMin = Utils.findRequiredViewAsType(source, R.id.li_min, "field 'liMin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_dimss, "field 'imgDimss' and method 'onClick'");
    target.imgDimss = Utils.castView(view, R.id.img_dimss, "field 'imgDimss'", ImageView.class);
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone view is bound like the others, but its text is set only after a successful load.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMatchmakerPopu target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgUserPhoto = null;
    target.tvUserName = null;
    target.liLayout = null;
    target.bntContactImmediately = null;
    target.liMin = null;
    target.imgDimss = null;
    target.tv_phone = null;

    // Passing null removes whichever listener the button has at this point, including one the
    // popup set after loading.
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
  }
}
