/*
 * Connects MyWalletActivity's annotated fields and its onClick handler to views in its layout, and
 * releases them in unbind. The constructor finds each view by id, casts it to the field's type and
 * assigns it on the activity. Eight views get click listeners that forward to the activity's
 * single onClick: back, bind account, withdraw, top-up, calendar and the three tab headers. The
 * activity tells them apart by view id. unbind nulls every field, detaches those eight listeners
 * and throws if called again.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.common.widget.StatusBarView;
import com.ixvera.qianxi.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind; a null value marks this binding as already released.
   */
  private MyWalletActivity target;

  /**
   * One reference for each clickable view, kept only so unbind can remove its listener.
   */
  private View imgBackView;
  private View tvBindingAccountView;
  private View bntWithdrawView;
  private View bntTopUpView;
  private View imgRiliView;
  private View llSynopsisView;
  private View llLessonView;
  private View llAssessView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches from the window's decor view, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the quoted field description if the id is missing or has the wrong
   * type. A missing tab header or pager fails here instead of leaving a null field for initView to
   * trip over later.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Suppresses rapid repeat clicks, then passes the clicked view to the activity's onClick
    // switch, which picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding_account, "field 'tvBindingAccount' and method 'onClick'");
    target.tvBindingAccount = Utils.castView(view, R.id.tv_binding_account, "field 'tvBindingAccount'", TextView.class);
    tvBindingAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liTitle = Utils.findRequiredViewAsType(source, R.id.li_title, "field 'liTitle'", RelativeLayout.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bnt_withdraw, "field 'bntWithdraw' and method 'onClick'");
    target.bntWithdraw = Utils.castView(view, R.id.bnt_withdraw, "field 'bntWithdraw'", TextView.class);
    bntWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_top_up, "field 'bntTopUp' and method 'onClick'");
    target.bntTopUp = Utils.castView(view, R.id.bnt_top_up, "field 'bntTopUp'", TextView.class);
    bntTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liWallet = Utils.findRequiredViewAsType(source, R.id.li_wallet, "field 'liWallet'", RelativeLayout.class);
    target.tvMingxi = Utils.findRequiredViewAsType(source, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_rili, "field 'imgRili' and method 'onClick'");
    target.imgRili = Utils.castView(view, R.id.img_rili, "field 'imgRili'", ImageView.class);
    imgRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are kept as plain View, so no cast is done; tabLayout only changes their
    // visibility.
    target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "field 'llSynopsis' and method 'onClick'");
    target.llSynopsis = Utils.castView(view, R.id.ll_synopsis, "field 'llSynopsis'", ConstraintLayout.class);
    llSynopsisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLessonView = Utils.findRequiredView(source, R.id.v_lesson_view, "field 'vLessonView'");
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesson, "field 'llLesson' and method 'onClick'");
    target.llLesson = Utils.castView(view, R.id.ll_lesson, "field 'llLesson'", ConstraintLayout.class);
    llLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_assess, "field 'llAssess' and method 'onClick'");
    target.llAssess = Utils.castView(view, R.id.ll_assess, "field 'llAssess'", ConstraintLayout.class);
    llAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound last, and after this the activity's initView can attach the adapter and
    // the page listener.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before anything else, so a repeat call throws rather than touching
    // fields that are already cleared.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.imgBack = null;
    target.tvBindingAccount = null;
    target.liTitle = null;
    target.tvMoneyTitle = null;
    target.tvMoney = null;
    target.bntWithdraw = null;
    target.bntTopUp = null;
    target.liWallet = null;
    target.tvMingxi = null;
    target.imgRili = null;
    target.vSynopsisView = null;
    target.tvSynopsis = null;
    target.llSynopsis = null;
    target.vLessonView = null;
    target.tvLesson = null;
    target.llLesson = null;
    target.vAssessView = null;
    target.tvAssess = null;
    target.llAssess = null;
    target.vpContent = null;

    // Detaching the listeners stops later taps from reaching an activity whose bound fields are
    // now null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBindingAccountView.setOnClickListener(null);
    tvBindingAccountView = null;
    bntWithdrawView.setOnClickListener(null);
    bntWithdrawView = null;
    bntTopUpView.setOnClickListener(null);
    bntTopUpView = null;
    imgRiliView.setOnClickListener(null);
    imgRiliView = null;
    llSynopsisView.setOnClickListener(null);
    llSynopsisView = null;
    llLessonView.setOnClickListener(null);
    llLessonView = null;
    llAssessView.setOnClickListener(null);
    llAssessView = null;
  }
}
