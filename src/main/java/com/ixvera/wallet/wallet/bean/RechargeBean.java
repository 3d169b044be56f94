/*
 * A recharge option parsed from the response, with both amounts kept as strings exactly as sent;
 * only select can change afterwards.
 */
package com.ixvera.wallet.wallet.bean;

/**
 * 充值套餐（5cd2b4631e656，group=0）：add_money 为到账的仟僖币，money 为售价（元）。
 * select 只在界面上标记选中的套餐，不来自接口。
 */
public class RechargeBean {
    private String id;
    private String money;
    private String add_money;
    /**
     * Starts false on every parsed item; only the screen sets it.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getAdd_money() {
        return add_money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
