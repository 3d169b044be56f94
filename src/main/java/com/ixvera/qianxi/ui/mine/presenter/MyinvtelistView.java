/*
 * Receives the paged MyInviteListBean response from MyinvtelistPresenter through getMyinvtelist.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyInviteListBean;

public interface MyinvtelistView {


    //邀请列表
    void getMyinvtelist(MyBaseResponse<MyInviteListBean> data);






}
