// Stand-in for the Tencent IM SDK / TUIKit (not served here): a chat row whose bubble (msgContentFrame) holds the subclass's layout.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected View rootView;
    protected FrameLayout msgContentFrame;
    protected MessageLayout.OnItemClickListener onItemClickListener;

    /** itemView: the row (a LinearLayout) */
    public MessageContentHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        msgContentFrame = new FrameLayout(itemView.getContext());
        ((ViewGroup) itemView).addView(msgContentFrame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View.inflate(itemView.getContext(), getVariableLayout(), msgContentFrame);
        initVariableViews();
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    /**
     * Only sets the row's gravity by sender before handing over; no avatar, nickname, time or send
     * status is laid out here.
     */
    public void layoutViews(MessageInfo msg, int position) {
        ((LinearLayout) rootView).setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        layoutVariableViews(msg, position);
    }
}
