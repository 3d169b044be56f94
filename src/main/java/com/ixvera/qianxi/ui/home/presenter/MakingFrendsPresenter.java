/*
 * Sends the making-friends requests and passes each parsed reply to the view. Every method builds
 * a request with ProRequest.get(mActivity), a URL from MainRequestApi.getUrl and its string
 * parameters, then posts it with a callback. That callback's onSuccess calls the MakingFrendsView
 * method of the same name. Only getHomeList acts on failure, by showing the error text; in the
 * other methods onFail is empty, so the view is called only on success. The presenter keeps no
 * state besides the view and activity given at construction, so its methods need no call order.
 */
package com.ixvera.qianxi.ui.home.presenter;

import android.app.Activity;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.ui.home.bean.MakingFriendsBean;
import com.blankj.utilcode.util.LogUtils;

public class MakingFrendsPresenter implements MakingFrendsImpl {

    private Activity mActivity;
    private MakingFrendsView mView;

    public MakingFrendsPresenter(MakingFrendsView mView, Activity mActivity) {
        this.mView = mView;
        this.mActivity = mActivity;
    }

    @Override
    public void getHomeList(String state, String page,String list_rows, String latitude, String longtitude) {
        // Logs all five arguments joined by colons before the request is built.
        LogUtils.d("getHomeList:"+state+":"+page+":"+list_rows+":"+latitude+":"+longtitude);
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("6331680c5d15e"))
                .addParam("state", state)
                .addParam("page", page)
                .addParam("list_rows", list_rows)
                .addParam("latitude", latitude)
                .addParam("longitude", longtitude)
                .build()
                .postAsync(new ICallback<MakingFriendsBean>() {
                    @Override
                    public void onSuccess(MakingFriendsBean data) {
                        // state is passed back with the reply, so one view method can handle
                        // replies for different states.
                        mView.getHomeList(state, data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {
                        // The error text goes straight into a toast on mActivity.
                        ToastUtils.show(mActivity, error);
                    }
                });
    }

    @Override
    public void putUserFollowOrGive(String userId, String state, String type) {
        // Uses the same URL key and parameters as UserHomePresenter.putUserFollowOrGive. Only the
        // view that receives the reply differs.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("5d7e38b5e7e31"))
                .addParam("user_id", userId)
                .addParam("state", state)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.putUserFollowOrGive(data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });
    }

    @Override
    public void getUserMakingFrends(String userId, String page,String listRows) {
        // Fetches one page of a single user's items. page and listRows are sent as given; for
        // example, the fragment's reload after a delete passes "1" and "10".
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("63180ff4d7871"))
                .addParam("user_id", userId)
                .addParam("page",page)
                .addParam("list_rows", listRows)
                .build()
                .postAsync(new ICallback<MakingFriendsBean>() {
                    @Override
                    public void onSuccess(MakingFriendsBean data) {
                        mView.getUserMakingFrends(data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });
    }

    @Override
    public void putMakingFriendsDianzan(String state, String meet_id) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("631aa76f5fafc"))
                .addParam("state", state)
                .addParam("meet_id", meet_id)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.putMakingFriendsDianzan(data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });
    }

    /**
     * The argument is sent under the key meet_id. UserMakingFriendsFragment passes an item's aid
     * here.
     */
    @Override
    public void putDeleteMakingFriends(String meet_id) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("631810f99d198"))
                .addParam("meet_id", meet_id)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.putDeleteMakingFriends(data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });
    }
}
