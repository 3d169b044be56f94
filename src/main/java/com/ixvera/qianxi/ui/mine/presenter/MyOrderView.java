/*
 * Receives the paged MyOrderBean response from MyOrderPresenter through getMyOrder.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyOrderBean;

public interface MyOrderView {


    //我的订单
    void getMyOrder(MyBaseResponse<MyOrderBean> data);






}
