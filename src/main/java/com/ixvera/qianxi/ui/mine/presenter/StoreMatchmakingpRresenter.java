/*
 * Sends the two store matchmaking requests, a paged, date-ranged list and a money summary, and
 * forwards each parsed response to the matching StoreMatchmakingView method. The two calls are
 * asynchronous and independent, so the view may receive their replies in either order.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.InviteBean;
import com.ixvera.qianxi.ui.mine.bean.StoreMatchmakingBean;

public class StoreMatchmakingpRresenter implements StoreMatchmakingImpl {

    private StoreMatchmakingView mView;
    private Activity mActivity;

    public StoreMatchmakingpRresenter(StoreMatchmakingView mView, Activity mActivity) {
        this.mView = mView;
        this.mActivity = mActivity;
    }

    @Override
    public void getStoreMatchmaking(String page, String startData, String endData, String listRows) {
        // Page, range and page size are sent as given under page, start_data, end_data and
        // list_rows; the reply is delivered to the view's getStoreMatchmaking.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("63341557ea6c1"))
                .addParam("page", page)
                .addParam("start_data", startData)
                .addParam("end_data", endData)
                .addParam("list_rows", listRows)
                .build().postAsync(new ICallback<MyBaseResponse<StoreMatchmakingBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<StoreMatchmakingBean> data) {
                mView.getStoreMatchmaking(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getStoreMatchmakingMoney() {
        // Sends no parameters; the reply is parsed as InviteBean and delivered to
        // getStoreMatchmakingMoney.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("5cc45274d6be9")).build().postAsync(new ICallback<MyBaseResponse<InviteBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<InviteBean> data) {
                mView.getStoreMatchmakingMoney(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
