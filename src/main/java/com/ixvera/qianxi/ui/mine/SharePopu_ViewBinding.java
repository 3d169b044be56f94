/*
 * Binds SharePopu's banner field and routes clicks on its three action rows to SharePopu.onClick
 * through debounced listeners. The rows are found as required views but are stored only in this
 * binding, not on the popup, so unbind can remove their listeners. unbind nulls the banner field
 * and throws if called a second time.
 */
package com.ixvera.qianxi.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.youth.banner.Banner;

public class SharePopu_ViewBinding implements Unbinder {
  private SharePopu target;

  private View liPengyouView;
  private View liShareWxView;
  private View liBaocunView;

  public SharePopu_ViewBinding(final SharePopu target, View source) {
    this.target = target;

    View view;
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerLayout'", Banner.class);
    // Only the click is bound for this row, so the found view is kept just in this binding's field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.li_pengyou, "method 'onClick'");
    liPengyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_share_wx, "method 'onClick'");
    liShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_baocun, "method 'onClick'");
    liBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePopu target = this.target;
    // A repeated unbind is rejected because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;

    liPengyouView.setOnClickListener(null);
    liPengyouView = null;
    liShareWxView.setOnClickListener(null);
    liShareWxView = null;
    liBaocunView.setOnClickListener(null);
    liBaocunView = null;
  }
}
