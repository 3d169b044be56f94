/*
 * Receives the received-gift response from MyGiftReceivedPresenter through getMyGift.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyGiftBean;

public interface MyGiftReceivedView {


    //我的礼物, 已收到礼物视图
    void getMyGift(MyBaseResponse<MyGiftBean> data);






}
