/*
 * Wires ReportActivity to its layout. Seven views are looked up by id within the given root and
 * stored in the activity's fields, and the back and submit views get click listeners that forward
 * to ReportActivity.onClick. unbind nulls those fields, removes both listeners and drops the
 * references, and throws IllegalStateException if called twice.
 */
package com.ixvera.qianxi.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.ixvera.widget.CustomSelectImageView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View rlBackView;

  private View btnCommitIssueView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvJubaoMagess = Utils.findRequiredViewAsType(source, R.id.tv_jubao_magess, "field 'tvJubaoMagess'", TextView.class);
    target.etInputMagess = Utils.findRequiredViewAsType(source, R.id.et_input_magess, "field 'etInputMagess'", EditText.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvInputCount'", TextView.class);
    target.tvPutPhoto = Utils.findRequiredViewAsType(source, R.id.tv_put_photo, "field 'tvPutPhoto'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", CustomSelectImageView.class);
    target.liTvIssue = Utils.findRequiredViewAsType(source, R.id.li_tv_issue, "field 'liTvIssue'", TextView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // Click targets are looked up as plain Views, since they only need setOnClickListener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not submit the report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_commit_issue, "method 'onClick'");
    btnCommitIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails the check above.
    this.target = null;

    target.tvJubaoMagess = null;
    target.etInputMagess = null;
    target.tvInputCount = null;
    target.tvPutPhoto = null;
    target.ivSelect = null;
    target.liTvIssue = null;
    target.centerTitle = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnCommitIssueView.setOnClickListener(null);
    btnCommitIssueView = null;
  }
}
