/*
 * Declares one request for the gifts received by the user with a given id.
 */
package com.ixvera.qianxi.ui.mine.presenter;

public interface MyGiftReceivedImpl {


    //礼物收到
    void getGiftReceived(String userId);
}
