// Stand-in for the Tencent IM SDK / TUIKit (not served here): one message (text or custom), its sender and time.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    String sender;
    long timestamp;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
    }

    /** 文本消息的内容，自定义消息为 null */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** 自定义消息的内容，文本消息为 null */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** 本地自定义数据：这里没有写它的调用方，总是空 */
    public String getLocalCustomData() {
        return "";
    }

    public String getSender() {
        return sender;
    }

    /** 发送时间（秒） */
    public long getTimestamp() {
        return timestamp;
    }
}
