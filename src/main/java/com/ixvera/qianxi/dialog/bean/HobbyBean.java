/*
 * Mutable holder for one hobby option. The setters allow both the name and the select flag to be
 * changed in place.
 */
package com.ixvera.qianxi.dialog.bean;

/**
 * 兴趣爱好选项。select 只在界面上标记选中，不来自接口。
 */
public class HobbyBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
