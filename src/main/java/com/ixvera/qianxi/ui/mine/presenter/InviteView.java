/*
 * Lets the invitation presenter hand its InviteBean response back to the screen.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.InviteBean;

public interface InviteView {


    //新邀请好友
    void getInvite(MyBaseResponse<InviteBean> data);





}
