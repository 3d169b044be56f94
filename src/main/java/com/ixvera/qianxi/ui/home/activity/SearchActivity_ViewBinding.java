/*
 * Binds the views of a search screen to fields of SearchActivity and routes their clicks back to
 * it, then undoes both in unbind. The constructor looks up each id under a root view and stores
 * typed references on the activity. For each clickable view it also installs a debouncing listener
 * that calls the activity's single onClick with the clicked view. Clickable views are kept in this
 * object's own fields so unbind can still reach them after the activity fields are cleared.
 */
package com.ixvera.qianxi.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

/**
 * The activity field and every *View field are non-null from construction until unbind, which
 * nulls them all.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Click-bound views are kept here, not read back from target, because unbind nulls the target's
   * fields first and because img_back, img_auth, img_vip and bnt_start_search have no target field
   * at all.
   */
  private View tvAgeView;
  private View tvHeightView;
  private View tvWeightView;
  private View tvEducationView;
  private View tvPayView;
  private View tvPresentAddressView;
  private View tvAdvancedSearchView;
  private View tvOccupationView;
  private View tvGoufangQingkuangView;
  private View tvGoucheQingkuangView;
  private View tvHunyinQingkuangView;
  private View tvYouwuZinvView;
  private View tvSexView;
  private View imgBackView;
  private View imgAuthView;
  private View imgVipView;
  private View bntStartSearchView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window; the content view must already be set or the required lookups fail.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field or method from its
   * description string when the id is missing under source or the view has the wrong class. A
   * layout that drops one of these ids therefore fails here rather than later.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // tv_monologue, ed_input_userid_phone and li_sex are bound as fields only; no listener is set
    // on them and they need no View field for unbind.
    target.tvMonologue = Utils.findRequiredViewAsType(source, R.id.tv_monologue, "field 'tvMonologue'", TextView.class);
    // For views that are both a field and a click target, the untyped lookup comes first so that
    // one View can be cast for the field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onClick'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a fast double tap runs onClick once. Every listener forwards the view, so
    // the activity's one onClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight' and method 'onClick'");
    target.tvHeight = Utils.castView(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
    tvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight' and method 'onClick'");
    target.tvWeight = Utils.castView(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    tvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onClick'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_present_address, "field 'tvPresentAddress' and method 'onClick'");
    target.tvPresentAddress = Utils.castView(view, R.id.tv_present_address, "field 'tvPresentAddress'", TextView.class);
    tvPresentAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advanced_search, "field 'tvAdvancedSearch' and method 'onClick'");
    target.tvAdvancedSearch = Utils.castView(view, R.id.tv_advanced_search, "field 'tvAdvancedSearch'", TextView.class);
    tvAdvancedSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_occupation, "field 'tvOccupation' and method 'onClick'");
    target.tvOccupation = Utils.castView(view, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    tvOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goufang_qingkuang, "field 'tvGoufangQingkuang' and method 'onClick'");
    target.tvGoufangQingkuang = Utils.castView(view, R.id.tv_goufang_qingkuang, "field 'tvGoufangQingkuang'", TextView.class);
    tvGoufangQingkuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gouche_qingkuang, "field 'tvGoucheQingkuang' and method 'onClick'");
    target.tvGoucheQingkuang = Utils.castView(view, R.id.tv_gouche_qingkuang, "field 'tvGoucheQingkuang'", TextView.class);
    tvGoucheQingkuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hunyin_qingkuang, "field 'tvHunyinQingkuang' and method 'onClick'");
    target.tvHunyinQingkuang = Utils.castView(view, R.id.tv_hunyin_qingkuang, "field 'tvHunyinQingkuang'", TextView.class);
    tvHunyinQingkuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youwu_zinv, "field 'tvYouwuZinv' and method 'onClick'");
    target.tvYouwuZinv = Utils.castView(view, R.id.tv_youwu_zinv, "field 'tvYouwuZinv'", TextView.class);
    tvYouwuZinvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edInputUserIDPhone = Utils.findRequiredViewAsType(source, R.id.ed_input_userid_phone, "field 'edInputUserIDPhone'", EditText.class);
    // liSex is typed as RelativeLayout, so the element under li_sex must be a RelativeLayout or a
    // subclass or the lookup throws.
    target.liSex = Utils.findRequiredViewAsType(source, R.id.li_sex, "field 'liSex'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back has only a click binding: the description names just the method and nothing is
    // written to the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_auth, "method 'onClick'");
    imgAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip, "method 'onClick'");
    imgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bnt_start_search is the last view bound; if any earlier lookup threw, none of the listeners
    // after it are installed.
    view = Utils.findRequiredView(source, R.id.bnt_start_search, "method 'onClick'");
    bntStartSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // this.target is read and cleared before anything else, so a second unbind call hits this null
    // check and throws instead of running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields read as null, so any activity code touching them
    // after unbind must check for null.
    target.tvMonologue = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvEducation = null;
    target.tvPay = null;
    target.tvPresentAddress = null;
    target.tvAdvancedSearch = null;
    target.tvOccupation = null;
    target.tvGoufangQingkuang = null;
    target.tvGoucheQingkuang = null;
    target.tvHunyinQingkuang = null;
    target.tvYouwuZinv = null;
    target.edInputUserIDPhone = null;
    target.liSex = null;
    target.tvSex = null;

    // Removing each listener drops the anonymous listener holding the final target captured in the
    // constructor, so the views no longer reference the activity. Each View field is nulled only
    // after its listener is detached.
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvHeightView.setOnClickListener(null);
    tvHeightView = null;
    tvWeightView.setOnClickListener(null);
    tvWeightView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvPresentAddressView.setOnClickListener(null);
    tvPresentAddressView = null;
    tvAdvancedSearchView.setOnClickListener(null);
    tvAdvancedSearchView = null;
    tvOccupationView.setOnClickListener(null);
    tvOccupationView = null;
    tvGoufangQingkuangView.setOnClickListener(null);
    tvGoufangQingkuangView = null;
    tvGoucheQingkuangView.setOnClickListener(null);
    tvGoucheQingkuangView = null;
    tvHunyinQingkuangView.setOnClickListener(null);
    tvHunyinQingkuangView = null;
    tvYouwuZinvView.setOnClickListener(null);
    tvYouwuZinvView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgAuthView.setOnClickListener(null);
    imgAuthView = null;
    imgVipView.setOnClickListener(null);
    imgVipView = null;
    bntStartSearchView.setOnClickListener(null);
    bntStartSearchView = null;
  }
}
