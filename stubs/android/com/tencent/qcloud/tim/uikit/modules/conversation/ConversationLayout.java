// Stand-in for the Tencent IM SDK / TUIKit (not served here): the logged-in IM user's conversations from the in-process store, most recent first.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads conversations from the in-process store rather than a server, and reloads whenever the
 * store notifies while the view is attached.
 */
public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private final Runnable reload = this::loadConversations;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("会话");
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** 这里只有单聊会话 */
    public void setGroup(boolean group) {
    }

    public void initDefault() {
        loadConversations();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /**
     * The position argument is ignored; the conversation is removed by id and the list rebuilt.
     */
    public void deleteConversation(int position, ConversationInfo conversation) {
        V2TIMManager.getMessageManager().deleteConversation(conversation.getId());
        loadConversations();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addListener(reload);
        loadConversations();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeListener(reload);
        super.onDetachedFromWindow();
    }

    /**
     * The preview is the last message's text or the custom description, with "[自定义消息]" when that
     * is null.
     */
    private void loadConversations() {
        V2TIMMessageManager manager = V2TIMManager.getMessageManager();
        List<ConversationInfo> infos = new ArrayList<>();
        for (String id : manager.getConversationList()) {
            List<V2TIMMessage> messages = manager.getC2CHistoryMessageList(id);
            V2TIMMessage last = messages.get(messages.size() - 1);
            String text = last.getTextElem() != null ? last.getTextElem().getText() : last.getCustomElem().getDescription();
            infos.add(new ConversationInfo(id, manager.getShowName(id), text == null ? "[自定义消息]" : text));
        }
        conversationList.setConversations(infos);
    }
}
