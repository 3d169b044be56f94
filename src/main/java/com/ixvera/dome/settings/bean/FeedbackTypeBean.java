/*
 * Feedback category parsed from JSON; select is the only field that can be changed after parsing,
 * through its setter.
 */
package com.ixvera.dome.settings.bean;

/**
 * 反馈类型
 */
public class FeedbackTypeBean {
    private String name;
    private String title;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
