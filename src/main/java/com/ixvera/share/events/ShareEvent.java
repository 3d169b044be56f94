/*
 * Carries a share action type, an optional url and a position. Only type and position can be read
 * back. The no-argument and one-argument constructors leave url null and position 0.
 */
package com.ixvera.share.events;

/**
 * 分享事件：type 1 保存邀请卡，2 获取海报，3 保存第 postion 张海报
 */
public class ShareEvent {

    private int type;
    private String url;
    private int postion;

    public ShareEvent() {
    }

    public ShareEvent(int type) {
        this.type = type;
    }

    public ShareEvent(int type, String url, int postion) {
        this.type = type;
        this.url = url;
        this.postion = postion;
    }

    public int getType() {
        return type;
    }

    public int getPostion() {
        return postion;
    }
}
