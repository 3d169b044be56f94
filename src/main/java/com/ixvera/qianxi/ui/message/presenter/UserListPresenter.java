/*
 * Loads user lists and sends per-user state changes, forwarding each raw response to UserListView.
 * getUserList posts to the same MainRequestApi key, with the same parameter names, as
 * CommentMyPresenter.getCommentMyList, but it parses the body as UserListBean. putUserFollowOrGive
 * posts user_id, state and type and reports the plain BaseResponse. Neither call reports failures
 * to the view.
 */
package com.ixvera.qianxi.ui.message.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.message.bean.UserListBean;

public class UserListPresenter implements UserListImpl {

    private UserListView mView;
    private Activity mActivity;

    public UserListPresenter(UserListView mView, Activity mActivity) {
        this.mView = mView;
        this.mActivity = mActivity;
    }

    @Override
    public void getUserList(String type, String page, String listRows) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("5cc56966e9287"))
                .addParam("msgtype", type)
                .addParam("page", page)
                .addParam("list_rows", listRows)
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserListBean> result) {
                        mView.getUserList(result);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                    }
                });
    }

    @Override
    public void putUserFollowOrGive(String id, String state, String type) {

        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("5d7e38b5e7e31"))
                .addParam("user_id", id)
                .addParam("state", state)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        mView.putUserFollowOrGive(result);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                    }
                });
    }
}
