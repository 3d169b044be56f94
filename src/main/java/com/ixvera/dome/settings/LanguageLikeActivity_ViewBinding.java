/*
 * Binds the language screen's list and confirm title to the activity and sends clicks on the
 * confirm title and the back area to onViewClicked, which tells them apart by view id. The back
 * view is kept only for its listener and is not assigned to any field.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageLikeActivity_ViewBinding implements Unbinder {
  private LanguageLikeActivity target;

  private View viewRightTitle;

  private View viewBack;

  public LanguageLikeActivity_ViewBinding(LanguageLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageLikeActivity_ViewBinding(final LanguageLikeActivity target, View source) {
    this.target = target;

    View view;
    target.rcvLanguage = Utils.findRequiredViewAsType(source, R.id.rcv_language, "field 'rcvLanguage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because this view has no matching field. The view is
    // still required, so a layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLanguage = null;
    target.rightTitle = null;

    // Both listeners are detached so the views stop calling into the released activity.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
