/*
 * Holds one configuration entry as a name and its value, both read-only strings.
 */
package com.ixvera.qianxi.ui.mine.bean;

/**
 * 配置项（634619fccdddf），如 chat_id、server_phone、server_kefu。
 */
public class BaseConfigBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
