/*
 * One plan option with id, name, selling and original price strings, plus a selection flag the
 * screen sets.
 */
package com.ixvera.qianxi.ui.mine.bean;

/**
 * 会员/牵线套餐（5cd2b4631e656，group 1、2）：money 为售价，price 为原价。
 * select 只在界面上标记选中，不来自接口。
 */
public class OpenVIPRuleBean {
    private String id;
    private String name;
    private String money;
    private String price;
    /**
     * False by default and changed only through setSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
