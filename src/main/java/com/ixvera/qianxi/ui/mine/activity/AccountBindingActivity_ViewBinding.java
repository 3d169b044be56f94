/*
 * Connects AccountBindingActivity to its layout. The constructor finds the three clickable views
 * under a root view and attaches debouncing click listeners that forward to target.onClick. Each
 * view is kept in a field so unbind can detach its listener later. The one-argument constructor
 * uses the activity window's decor view as that root.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class AccountBindingActivity_ViewBinding implements Unbinder {
  private AccountBindingActivity target;

  private View viewAli;

  private View viewWx;

  private View viewBank;

  public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names what
    // needed the view in that error.
    view = Utils.findRequiredView(source, R.id.tv_ali, "method 'onClick'");
    viewAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onClick'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views stop referring to it.
    viewAli.setOnClickListener(null);
    viewAli = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
  }
}
