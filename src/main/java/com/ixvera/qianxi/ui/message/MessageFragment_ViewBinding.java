package com.ixvera.qianxi.ui.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.qianxi.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View liMakingFriendsView;
  private View liDynamicStateView;
  private View liMagessView;
  private View liMinView;
  private View lyPlatFromView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.lyPlatFromContnt = Utils.findRequiredViewAsType(source, R.id.lyPlatFromContnt, "field 'lyPlatFromContnt'", LinearLayout.class);
    target.tvPlatFromCounts = Utils.findRequiredViewAsType(source, R.id.tvPlatFromCounts, "field 'tvPlatFromCounts'", TextView.class);
    target.tvPlatFromContent = Utils.findRequiredViewAsType(source, R.id.tvPlatFromContent, "field 'tvPlatFromContent'", TextView.class);
    target.tvPlatFromTime = Utils.findRequiredViewAsType(source, R.id.tvPlatFromTime, "field 'tvPlatFromTime'", TextView.class);
    target.tvFansCounts = Utils.findRequiredViewAsType(source, R.id.tvFansCounts, "field 'tvFansCounts'", TextView.class);
    target.tvCommentCounts = Utils.findRequiredViewAsType(source, R.id.tvCommentCounts, "field 'tvCommentCounts'", TextView.class);
    target.tvXindongCounts = Utils.findRequiredViewAsType(source, R.id.tvXindongCounts, "field 'tvXindongCounts'", TextView.class);
    target.tvZanCounts = Utils.findRequiredViewAsType(source, R.id.tvZanCounts, "field 'tvZanCounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_making_friends, "method 'onClick'");
    liMakingFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_dynamic_state, "method 'onClick'");
    liDynamicStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_magess, "method 'onClick'");
    liMagessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_min, "method 'onClick'");
    liMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyPlatFrom, "method 'onClick'");
    lyPlatFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
    target.lyPlatFromContnt = null;
    target.tvPlatFromCounts = null;
    target.tvPlatFromContent = null;
    target.tvPlatFromTime = null;
    target.tvFansCounts = null;
    target.tvCommentCounts = null;
    target.tvXindongCounts = null;
    target.tvZanCounts = null;

    liMakingFriendsView.setOnClickListener(null);
    liMakingFriendsView = null;
    liDynamicStateView.setOnClickListener(null);
    liDynamicStateView = null;
    liMagessView.setOnClickListener(null);
    liMagessView = null;
    liMinView.setOnClickListener(null);
    liMinView = null;
    lyPlatFromView.setOnClickListener(null);
    lyPlatFromView = null;
  }
}
