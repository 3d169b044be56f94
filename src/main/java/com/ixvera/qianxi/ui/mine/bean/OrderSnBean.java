/*
 * Wraps one public order_sn String that is read and written directly, without accessors.
 */
package com.ixvera.qianxi.ui.mine.bean;

public class OrderSnBean {
    public String order_sn;//订单编号
}
