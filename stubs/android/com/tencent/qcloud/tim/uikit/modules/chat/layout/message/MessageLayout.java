// Stand-in for the Tencent IM SDK / TUIKit (not served here): the chat's message list (text bubbles, the project's gift/goods holders, other custom messages through the draw listener).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.GiftMessageHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageGoodsInfoHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Type selection is done here from the custom JSON: a "good" key routes to MessageGoodsInfoHolder,
 * a "gift" type to GiftMessageHolder, and only the remaining custom messages reach the draw
 * listener. Text rows are a single coloured text view with no avatar, nickname or time.
 */
public class MessageLayout extends RecyclerView {
    private static final int TEXT = 0, GIFT = 1, GOODS = 2, CUSTOM = 3;

    public interface OnItemClickListener {
        void onGoods(int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private int leftFontColor = Color.BLACK;
    private int rightFontColor = Color.BLACK;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    public void setLeftChatContentFontColor(int color) {
        leftFontColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        rightFontColor = color;
    }

    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Any parse failure, including a missing custom element, gives null, so the message is treated
     * as a plain custom one.
     */
    private static JSONObject customJson(MessageInfo info) {
        try {
            return JSON.parseObject(new String(info.getTimMessage().getCustomElem().getData()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        return row;
    }

    private class TextHolder extends RecyclerView.ViewHolder {
        final TextView bubble;

        TextHolder(LinearLayout row) {
            super(row);
            bubble = new TextView(row.getContext());
            int pad = (int) (10 * row.getResources().getDisplayMetrics().density);
            bubble.setPadding(pad, pad, pad, pad);
            row.addView(bubble);
        }

        void bind(MessageInfo info) {
            ((LinearLayout) itemView).setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            bubble.setText(String.valueOf(info.getExtra()));
            bubble.setTextColor(info.isSelf() ? rightFontColor : leftFontColor);
            bubble.setBackgroundColor(info.isSelf() ? 0xFF3A7BD5 : 0xFFEEEEEE);
        }
    }

    private class CustomHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final FrameLayout frame;

        CustomHolder(LinearLayout row) {
            super(row);
            frame = new FrameLayout(row.getContext());
            row.addView(frame);
        }

        /**
         * The frame is emptied on every bind, so the draw listener must add its views again each
         * time.
         */
        void bind(MessageInfo info) {
            ((LinearLayout) itemView).setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            frame.removeAllViews();
            if (onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(this, info);
            }
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            MessageInfo info = messages.get(position);
            if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
                return TEXT;
            }
            if (info.getMsgType() == MessageInfo.MSG_TYPE_GIFT) {
                return GIFT;
            }
            JSONObject json = customJson(info);
            return json != null && json.containsKey("good") ? GOODS : CUSTOM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = row(parent.getContext());
            switch (viewType) {
                case TEXT:
                    return new TextHolder(row);
                case GIFT:
                    return new GiftMessageHolder(row);
                case GOODS:
                    return new MessageGoodsInfoHolder(row);
                default:
                    return new CustomHolder(row);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageInfo info = messages.get(position);
            if (holder instanceof TextHolder) {
                ((TextHolder) holder).bind(info);
            } else if (holder instanceof CustomHolder) {
                ((CustomHolder) holder).bind(info);
            } else {
                ((MessageContentHolder) holder).layoutViews(info, position);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /** 存储里的消息 -> 列表项；自定义消息里带 "gift" 的是礼物消息 */
    public static MessageInfo toMessageInfo(V2TIMMessage message, String loginUser) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setFromUser(message.getSender());
        info.setSelf(Objects.equals(message.getSender(), loginUser));
        info.setMsgTime(message.getTimestamp());
        if (message.getTextElem() != null) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(message.getTextElem().getText());
        } else {
            info.setExtra(message.getCustomElem().getDescription());
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            JSONObject json = customJson(info);
            if (json != null && json.containsKey("gift")) {
                info.setMsgType(MessageInfo.MSG_TYPE_GIFT);
            }
        }
        return info;
    }
}
