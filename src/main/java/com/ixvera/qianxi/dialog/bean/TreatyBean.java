/*
 * Read-only pair of strings, title and value, with getters only. Nothing here parses or sanitizes
 * value.
 */
package com.ixvera.qianxi.dialog.bean;

/**
 * 协议/规则文章（6313297d98bfb）：title 为标题，value 为 HTML 正文。
 */
public class TreatyBean {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
