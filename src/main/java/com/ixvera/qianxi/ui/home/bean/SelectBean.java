/*
 * Holds one option group read-only; getValue returns the stored list itself, so a caller that
 * changes it changes the group.
 */
package com.ixvera.qianxi.ui.home.bean;

import java.util.List;

/**
 * 一组筛选/资料选项（631938a005601）：name 为键，title 为显示名，value 为可选值。
 */
public class SelectBean {
    private String name;
    private String title;
    private List<String> value;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getValue() {
        return value;
    }
}
