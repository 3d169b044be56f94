/*
 * Immutable event that carries an int type and an optional payload; the one-argument constructor
 * leaves data null.
 */
package com.ixvera.common.bean;

/**
 * EventBus 事件，type 区分事件种类
 */
public class MessageEvent<T> {

    private final int type;
    private final T data;

    public MessageEvent(int type) {
        this(type, null);
    }

    public MessageEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
