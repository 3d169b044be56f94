/*
 * Loads a user's home-page data and sends follow-or-give actions, passing each reply to
 * UserHomeView. Each of the three load methods posts only user_id to its own URL key. Each
 * forwards its MyBaseResponse to a separate view method, so the view needs no ordering between the
 * replies. onFail is empty in every method, so the view is called only on success.
 */
package com.ixvera.qianxi.ui.home.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.home.bean.UserHomeBean;
import com.ixvera.qianxi.ui.home.bean.UserListBean;
import com.ixvera.qianxi.ui.mine.bean.MyGiftBean;

public class UserHomePresenter implements UserHomeImpl {

    private Activity mActivity;
    private UserHomeView mView;


    public UserHomePresenter(UserHomeView mView, Activity mActivity) {
        this.mView = mView;
        this.mActivity = mActivity;
    }

    /**
     * The parsed UserHomeBean arrives wrapped in MyBaseResponse.
     */
    @Override
    public void getUserHome(String userId) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("5c78c4772da97"))
                .addParam("user_id", userId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserHomeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserHomeBean> data) {
                        mView.getUserHome(data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });
    }

    @Override
    public void getUserListData(String userId) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("631813d346634"))
                .addParam("user_id", userId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserListBean> data) {
                        mView.getUserListData(data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });

    }

    /**
     * The gift reply goes to mView.getMyGift, whose name differs from this method's. MyGiftBean
     * comes from the mine package.
     */
    @Override
    public void getGiftReceived(String userId) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("63180132c3817"))
                .addParam("user_id", userId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyGiftBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyGiftBean> data) {
                        mView.getMyGift(data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });

    }

    /**
     * Uses the same URL key and parameters as MakingFrendsPresenter.putUserFollowOrGive. The reply
     * is a plain BaseResponse with no typed payload.
     */
    @Override
    public void putUserFollowOrGive(String userId, String state, String type) {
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
}
