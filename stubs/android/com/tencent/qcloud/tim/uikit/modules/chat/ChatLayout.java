// Stand-in for the Tencent IM SDK / TUIKit (not served here): one-to-one chat: title bar, the conversation's messages from the in-process store, an input and a send button.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike TUIKit's chat view, this one talks to no server: sending writes into the in-process store
 * of these stubs and the whole conversation is reloaded from there after each change.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final EditText input;
    private final Button sendButton;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("输入消息");
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputBar.addView(sendButton);
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 默认输入：发送按钮把输入框里的文字作为文本消息发出 */
    public void initDefault() {
        sendButton.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            MessageInfo info = new MessageInfo();
            info.setTimMessage(V2TIMManager.getMessageManager().createTextMessage(text));
            sendMessage(info, false);
            input.setText("");
            scrollToEnd();
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /**
     * Call this before sendMessage or the send button, since both read chatInfo for the peer id.
     */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setTitle(info.getChatName());
        V2TIMManager.getMessageManager().setShowName(info.getId(), info.getChatName());
        loadMessages();
    }

    /** 发给当前聊天的对方；自定义消息的 extra 作会话列表里的摘要 */
    public void sendMessage(MessageInfo info, boolean retry) {
        V2TIMMessage message = info.getTimMessage();
        if (message.getCustomElem() != null && info.getExtra() != null) {
            message.getCustomElem().setDescription(info.getExtra().toString());
        }
        V2TIMManager.getMessageManager().sendMessage(message, chatInfo.getId());
        loadMessages();
    }

    public void scrollToEnd() {
        if (messageLayout.getAdapter().getItemCount() > 0) {
            messageLayout.scrollToPosition(messageLayout.getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Rebuilds the full list from the stored history each time, with no paging.
     */
    private void loadMessages() {
        String me = V2TIMManager.getInstance().getLoginUser();
        List<MessageInfo> infos = new ArrayList<>();
        for (V2TIMMessage message : V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId())) {
            infos.add(MessageLayout.toMessageInfo(message, me));
        }
        messageLayout.setMessages(infos);
    }
}
