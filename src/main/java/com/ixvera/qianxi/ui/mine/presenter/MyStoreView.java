/*
 * Receives the MyStoreBean response from MyStorePresenter through getMyStore.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyStoreBean;

public interface MyStoreView {


    //我的寄存
    void getMyStore(MyBaseResponse<MyStoreBean> data);






}
