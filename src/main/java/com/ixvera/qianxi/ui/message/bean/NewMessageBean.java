/*
 * Holds one message type's count and latest text; msgType and num are ints, so both read 0 when
 * unset.
 */
package com.ixvera.qianxi.ui.message.bean;

/**
 * 某类消息的未读数和最新内容（5d67ac9454d53）。msgType：1 平台消息，3 粉丝，4 心动，5 评论，其余为赞。
 */
public class NewMessageBean {
    private int msgType;
    private String newMsg;
    private int num;

    public int getMsgType() {
        return msgType;
    }

    public String getNewMsg() {
        return newMsg;
    }

    public int getNum() {
        return num;
    }
}
