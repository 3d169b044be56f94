/*
 * Declares a paged order-list request that takes the page and the row count as text.
 */
package com.ixvera.qianxi.ui.mine.presenter;

public interface MyOrderImpl {


    //我的订单
    void getMyOrder(String page,String list_rows);
}
