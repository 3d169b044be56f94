/*
 * Binds CertificationActivity's layout into its fields and sends clicks on the back row, the
 * upload row and the auth button to CertificationActivity.onClick(View), which switches on the
 * view id. Lookups run against one root view and throw through ButterKnife's required-view helpers
 * when an id is missing or of the wrong class. unbind() nulls the activity's fields, then detaches
 * the three listeners, and throws if called a second time.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check on this field makes a second unbind() throw.
   */
  private CertificationActivity target;

  /**
   * Kept only so that unbind() can remove the listener, because the activity's own rlBack field is
   * already null by then.
   */
  private View rlBackListenerView;

  private View rlUploadImgListenerView;

  private View tvAuthListenerView;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // The decor view is the root searched when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The description names both the field and onClick, so a missing rl_back fails with a message
    // naming both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackListenerView = view;
    // Debouncing drops a repeat click that arrives before the main thread has processed the first,
    // so a quick double tap on the auth button reaches onClick once.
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
    // Must be an EditText, since onClick reads and trims its text before allowing a submission.
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.tvImgTips = Utils.findRequiredViewAsType(source, R.id.tv_img_tips, "field 'tvImgTips'", TextView.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_img, "field 'rlUploadImg' and method 'onClick'");
    target.rlUploadImg = Utils.castView(view, R.id.rl_upload_img, "field 'rlUploadImg'", RelativeLayout.class);
    rlUploadImgListenerView = view;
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
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.ivShare = null;
    target.viewLine = null;
    target.etCardId = null;
    target.imgAdd = null;
    target.tvImgTips = null;
    target.imgCard = null;
    target.rlUploadImg = null;
    target.tvAuth = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // listener objects.
    rlBackListenerView.setOnClickListener(null);
    rlBackListenerView = null;
    rlUploadImgListenerView.setOnClickListener(null);
    rlUploadImgListenerView = null;
    tvAuthListenerView.setOnClickListener(null);
    tvAuthListenerView = null;
  }
}
