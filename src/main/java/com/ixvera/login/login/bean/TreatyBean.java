package com.ixvera.login.login.bean;

import java.io.Serializable;

/**
 * 协议/文章：标题与内容
 */
public class TreatyBean implements Serializable {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
