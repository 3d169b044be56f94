/*
 * One menu entry made of an icon resource id and a label, fixed at construction with no setters.
 */
package com.ixvera.qianxi.ui.mine.bean;

/**
 * “我的”页的菜单项：photo 为图标资源 id。
 */
public class MinBean {
    private int photo;
    private String typeName;

    public MinBean(int photo, String typeName) {
        this.photo = photo;
        this.typeName = typeName;
    }

    public int getPhoto() {
        return photo;
    }

    public String getTypeName() {
        return typeName;
    }
}
