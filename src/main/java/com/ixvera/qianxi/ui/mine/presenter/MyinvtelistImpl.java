/*
 * Declares a paged invitation-list request and an income request that takes no parameters.
 */
package com.ixvera.qianxi.ui.mine.presenter;

public interface MyinvtelistImpl {


    //邀请列表
    void getMyinvtelist(String page,String list_rows);
    //邀请收入
    void getMyinvtelistMoney();


}
