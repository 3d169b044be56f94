/*
 * Serves an invitation list screen with two requests. getMyinvtelist sends page and list_rows to a
 * fixed URL key and forwards the typed MyInviteListBean response to the view's getMyinvtelist.
 * getMyinvtelistMoney posts, with no parameters, to the same URL key that
 * InvitePresenter.getInvite uses.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyGiftBean;
import com.ixvera.qianxi.ui.mine.bean.MyInviteListBean;

public class MyinvtelistPresenter implements MyinvtelistImpl {


    /**
     * Set once in the constructor and used for the invitation list response.
     */
    private MyinvtelistView mView;
    private Activity mActivity;

    public MyinvtelistPresenter(MyinvtelistView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }


    @Override
    public void getMyinvtelist(String page,String list_rows) {//邀请列表
        // For example, page "3" with list_rows "15" sends page=3 and list_rows=15, both as text.
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("632d8bd44b1b1")).addParam("page",page)
                .addParam("list_rows",list_rows).build()
                .postAsync(new ICallback<MyBaseResponse<MyInviteListBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyInviteListBean> myInviteListBeanMyBaseResponse) {
                // The wrapper is forwarded whole, not just its MyInviteListBean.
                mView.getMyinvtelist(myInviteListBeanMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void getMyinvtelistMoney() {//邀请收入
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("5cc45274d6be9")).build()
                .postAsync(new ICallback<MyBaseResponse<MyGiftBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyGiftBean> myGiftBeanMyBaseResponse) {
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }
}
