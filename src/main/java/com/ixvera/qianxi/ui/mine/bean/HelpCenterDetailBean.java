/*
 * Holds one help item's title and content, both read-only strings.
 */
package com.ixvera.qianxi.ui.mine.bean;

/**
 * 常见问题详情（632190646b8a4），content 为 HTML。
 */
public class HelpCenterDetailBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
