/*
 * Binds UserWalletDetailActivity's tab labels, underline views, pager and calendar icon to its
 * fields. Clicks on the icon and on the three tab containers go to its setClick method. Each
 * clickable view is remembered so unbind can remove its listener. unbind may run once: it clears
 * the fields first and then the four listeners.
 */
package com.ixvera.wallet.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.wallet.R;

public class UserWalletDetailActivity_ViewBinding implements Unbinder {
  private UserWalletDetailActivity target;

  private View ivRightView;

  private View llSynopsisView;

  private View llLessonView;

  private View llAssessView;

  public UserWalletDetailActivity_ViewBinding(UserWalletDetailActivity target) {
    // Resolves views from the window's decor view, the same root ButterKnife.bind(activity) uses.
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletDetailActivity_ViewBinding(final UserWalletDetailActivity target, View source) {
    this.target = target;

    // Plain findRequiredView is enough for the underline views because their fields are typed View
    // and need no cast.
    target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.vLessonView = Utils.findRequiredView(source, R.id.v_lesson_view, "field 'vLessonView'");
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'setClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Routed through DebouncingOnClickListener, so rapid repeat taps on the calendar icon open
    // only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The tab containers have no field in the activity, so only the View is kept, for unbind to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "method 'setClick'");
    llSynopsisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lesson, "method 'setClick'");
    llLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assess, "method 'setClick'");
    llAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletDetailActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSynopsisView = null;
    target.tvSynopsis = null;
    target.vLessonView = null;
    target.tvLesson = null;
    target.vAssessView = null;
    target.tvAssess = null;
    target.vpContent = null;
    target.ivRight = null;

    // The saved View references are separate from the activity's fields, so the listeners can
    // still be removed after those fields are nulled.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llSynopsisView.setOnClickListener(null);
    llSynopsisView = null;
    llLessonView.setOnClickListener(null);
    llLessonView = null;
    llAssessView.setOnClickListener(null);
    llAssessView = null;
  }
}
