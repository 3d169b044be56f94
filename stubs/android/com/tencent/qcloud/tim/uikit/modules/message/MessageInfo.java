// Stand-in for the Tencent IM SDK / TUIKit (not served here): one message as the chat list shows it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Holds only the fields read here; TUIKit's class also carries an id, a send status and a read
 * state.
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    /** 本项目的礼物消息 */
    public static final int MSG_TYPE_GIFT = 98;
    public static final int MSG_TYPE_CUSTOM = 128;

    private V2TIMMessage timMessage;
    private String fromUser;
    private Object extra;
    private long msgTime;
    private boolean self;
    private int msgType;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    /** 文本消息的文字，或自定义消息在会话列表里的摘要 */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
