// Stand-in for the Tencent IM SDK / TUIKit (not served here): creates messages and keeps the in-process store of one-to-one conversations per IM user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    /** IM 用户 -> (对方 id -> 消息，先发的在前)；最近有消息的会话排在最后 */
    private final Map<String, LinkedHashMap<String, List<V2TIMMessage>>> store = new HashMap<>();
    /** 对方 id -> 聊天界面给它的名字（会话标题） */
    private final Map<String, String> showNames = new HashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    /** 登录用户发给 receiver：双方的会话里都记下这条消息 */
    public void sendMessage(V2TIMMessage message, String receiver) {
        // Unlike the SDK's sendMessage, which takes more arguments, reports through a callback and
        // goes over the network, this stores the message synchronously in both in-process
        // conversations.
        String me = V2TIMManager.getInstance().getLoginUser();
        message.sender = me;
        message.timestamp = System.currentTimeMillis() / 1000;
        append(me, receiver, message);
        if (!receiver.equals(me)) {
            append(receiver, me, message);
        }
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    private void append(String owner, String peer, V2TIMMessage message) {
        LinkedHashMap<String, List<V2TIMMessage>> conversations = store.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        List<V2TIMMessage> messages = conversations.remove(peer);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(message);
        conversations.put(peer, messages);
    }

    /** 登录用户和 userID 的全部消息，先发的在前 */
    public List<V2TIMMessage> getC2CHistoryMessageList(String userID) {
        // All messages come back at once, with no paging; the SDK's history call is asynchronous,
        // takes a count and a last message to page from, and lists the newest first.
        List<V2TIMMessage> messages = conversations().get(userID);
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    /** 登录用户的会话（对方 id），最近的在前 */
    public List<String> getConversationList() {
        List<String> ids = new ArrayList<>(conversations().keySet());
        Collections.reverse(ids);
        return ids;
    }

    public void deleteConversation(String userID) {
        conversations().remove(userID);
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    private Map<String, List<V2TIMMessage>> conversations() {
        LinkedHashMap<String, List<V2TIMMessage>> conversations = store.get(V2TIMManager.getInstance().getLoginUser());
        return conversations == null ? new LinkedHashMap<>() : conversations;
    }

    public void setShowName(String userID, String name) {
        showNames.put(userID, name);
    }

    /** 会话标题：聊天界面给过的名字，否则对方 id */
    public String getShowName(String userID) {
        String name = showNames.get(userID);
        return name == null ? userID : name;
    }

    /** 有消息发出或会话被删时通知（会话列表借此刷新） */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
