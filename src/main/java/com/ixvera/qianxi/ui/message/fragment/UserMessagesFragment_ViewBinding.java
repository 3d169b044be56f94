/*
 * Connects the five view fields of UserMessagesFragment to views found by id in the given root
 * view, and sets them back to null on unbind.
 */
package com.ixvera.qianxi.ui.message.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;

public class UserMessagesFragment_ViewBinding implements Unbinder {
  private UserMessagesFragment target;

  public UserMessagesFragment_ViewBinding(UserMessagesFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type. The quoted field name goes into
    // the error raised when it does not.
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_monologue_magess, "field 'tvAutograph'", TextView.class);
    target.rlyPostulate = Utils.findRequiredViewAsType(source, R.id.rly_postulate, "field 'rlyPostulate'", RecyclerView.class);
    target.rlyCriteria = Utils.findRequiredViewAsType(source, R.id.rly_criteria, "field 'rlyCriteria'", RecyclerView.class);
    target.rlyHobbiesAndInterests = Utils.findRequiredViewAsType(source, R.id.rly_hobbies_and_interests, "field 'rlyHobbiesAndInterests'", RecyclerView.class);
    target.rlyHisGift = Utils.findRequiredViewAsType(source, R.id.rly_his_gift, "field 'rlyHisGift'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserMessagesFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target. The fields are
    // then cleared so the fragment holds no views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutograph = null;
    target.rlyPostulate = null;
    target.rlyCriteria = null;
    target.rlyHobbiesAndInterests = null;
    target.rlyHisGift = null;
  }
}
