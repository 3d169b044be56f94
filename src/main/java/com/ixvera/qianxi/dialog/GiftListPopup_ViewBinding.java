/*
 * Connects GiftListPopup to its layout by looking up each bound view by id, failing if one is
 * missing or has the wrong type. The send button, the background and the balance row get
 * debouncing click listeners that all call the popup's onClick. The three clickable views are kept
 * so unbind can remove their listeners. unbind also nulls every view field and refuses a second
 * call.
 */
package com.ixvera.qianxi.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GiftListPopup_ViewBinding implements Unbinder {
  private GiftListPopup target;

  private View view7f090711;

  private View view7f0904cb;

  private View view7f0904d3;

  public GiftListPopup_ViewBinding(final GiftListPopup target, View source) {
    this.target = target;

    View view;
    target.imgBi = Utils.findRequiredViewAsType(source, R.id.img_bi, "field 'imgBi'", ImageView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundedImageView.class);
    target.tvJinbiNum = Utils.findRequiredViewAsType(source, R.id.tv_jinbi_num, "field 'tvJinbiNum'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is cast once and its
    // listener is set on the same object.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f090711 = view;
    // After a click, DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs the posted reset. A fast double tap on send therefore fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'onClick'");
    target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeGridView = Utils.findRequiredViewAsType(source, R.id.home_gridView, "field 'homeGridView'", RecyclerView.class);
    target.edit_gift_num = Utils.findRequiredViewAsType(source, R.id.edit_gift_num, "field 'edit_gift_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_jinbi, "field 'rlJinbi' and method 'onClick'");
    target.rlJinbi = Utils.castView(view, R.id.rl_jinbi, "field 'rlJinbi'", RelativeLayout.class);
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftListPopup target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBi = null;
    target.imgHeader = null;
    target.tvJinbiNum = null;
    target.tvSend = null;
    target.rlBg = null;
    target.homeGridView = null;
    target.edit_gift_num = null;
    target.rlJinbi = null;

    // Listeners are removed through the saved views rather than the fields, because the fields are
    // already null by this point.
    view7f090711.setOnClickListener(null);
    view7f090711 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
  }
}
