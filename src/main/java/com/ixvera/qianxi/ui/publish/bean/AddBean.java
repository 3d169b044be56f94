/*
 * One row of the place list: a name and an address line fixed at construction, plus a check flag
 * that the location screen keeps true on one row.
 */
package com.ixvera.qianxi.ui.publish.bean;

/**
 * 地点列表的一行：title 为名称，snippet 为地址，check 标记选中。
 */
public class AddBean {
    private String title;
    private String snippet;
    /**
     * Starts false; only the screen changes it through setCheck.
     */
    private boolean check;

    public AddBean(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
