package com.ixvera.qianxi.ui.message.bean;

/**
 * Declares the name, time and content strings that every message entry must supply.
 */
public abstract class MessageBaseBean {
    /**
     * 消息名称
     * @return
     */
    public abstract String messageName();

    /**
     * 消息时间
     * @return
     */
    public abstract String messageTime();

    /**
     * 消息内容
     * @return
     */
    public abstract String messageContent();
}
