/*
 * Read-only article with a name and HTML content, filled by Gson.
 */
package com.ixvera.qianxi.base.bean;

/**
 * 协议/说明文章：标题与内容（HTML）
 */
public class TreatyBean {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
