/*
 * Declares the two requests that an invitation presenter must offer to its caller.
 */
package com.ixvera.qianxi.ui.mine.presenter;

public interface InviteImpl {
    //新邀请好友
    void getInvite();
    //新分享协议
    void getInviteAgreement(String type);

}
