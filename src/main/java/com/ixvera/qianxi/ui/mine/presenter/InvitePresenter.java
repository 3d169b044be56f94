/*
 * Sends invitation requests for the view and Activity given at construction. getInvite posts to a
 * fixed URL key and passes the typed InviteBean response straight to the view's getInvite.
 * getInviteAgreement posts the given type as the id parameter.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.InviteBean;

public class InvitePresenter implements InviteImpl {


    /**
     * Receives the response of getInvite and is never replaced after construction.
     */
    private InviteView mView;
    /**
     * Passed to ProRequest.get on every request.
     */
    private Activity mActivity;

    public InvitePresenter(InviteView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }


    @Override
    public void getInvite() {//新邀请好友
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("5cc45274d6be9")).build()
                .postAsync(new ICallback<MyBaseResponse<InviteBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<InviteBean> inviteBeanMyBaseResponse) {
                // The whole MyBaseResponse wrapper is forwarded unchanged, not just its
                // InviteBean.
                mView.getInvite(inviteBeanMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void getInviteAgreement(String type) {//新分享协议
        // type is sent under the id parameter, so type "1" sends id=1.
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("6313297d98bfb")).addParam("id",type).build()
                .postAsync(new ICallback() {
            @Override
            public void onSuccess(Object inviteBeanMyBaseResponse) {
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }
}
