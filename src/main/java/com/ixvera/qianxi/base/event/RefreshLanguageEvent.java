/*
 * Language-change refresh event; its type is stored without a getter.
 */
package com.ixvera.qianxi.base.event;

/**
 * 切换语言后刷新事件
 */
public class RefreshLanguageEvent {

    private final int type;

    public RefreshLanguageEvent(int type) {
        this.type = type;
    }
}
