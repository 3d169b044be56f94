/*
 * Connects MyStoreActivity's annotated fields and its onClick handler to views in its layout, and
 * later undoes those connections. The constructor finds each view by id, casts it to the field's
 * type and assigns it on the activity. The back area and the call icon also get click listeners
 * that forward to the activity's onClick. unbind clears every field and both listeners, and it can
 * succeed only once per binding object.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class MyStoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value here marks the binding as already released.
   */
  private MyStoreActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View rlBackView;
  private View imgCallView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs.
   */
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing or has the wrong type, and the quoted text
   * names the field and method in that error. A layout change that drops an id therefore fails
   * here rather than leaving a null field.
   */
  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view on to the
    // activity's onClick switch.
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
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopCall = Utils.findRequiredViewAsType(source, R.id.tv_shop_call, "field 'tvShopCall'", TextView.class);
    // Like rl_back, this view is both a field and a click source, so it is found once and then
    // cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onClick'");
    target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tv_zanwu = Utils.findRequiredViewAsType(source, R.id.tv_zanwu, "field 'tv_zanwu'", TextView.class);
    target.store_magess = Utils.findRequiredViewAsType(source, R.id.store_magess, "field 'store_magess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second call hits the
    // exception instead of clearing twice.
    MyStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.ivShare = null;
    target.viewLine = null;
    target.tvShopName = null;
    target.tvShopCall = null;
    target.imgCall = null;
    target.tvShopAddress = null;
    target.tv_zanwu = null;
    target.store_magess = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // already null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
  }
}
