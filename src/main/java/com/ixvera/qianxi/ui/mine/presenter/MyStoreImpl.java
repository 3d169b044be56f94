/*
 * Declares one request, taking no parameters, that a store presenter must offer.
 */
package com.ixvera.qianxi.ui.mine.presenter;

public interface MyStoreImpl {


    //我的寄存
    void getMyStore();
}
