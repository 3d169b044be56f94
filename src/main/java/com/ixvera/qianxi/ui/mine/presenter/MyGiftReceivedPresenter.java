/*
 * Fetches the gifts received by one user for a view. getGiftReceived sends userId as user_id to a
 * fixed URL key and forwards the typed MyGiftBean response to the view's getMyGift, whose name
 * differs from that of the request method.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyGiftBean;

public class MyGiftReceivedPresenter implements MyGiftReceivedImpl {


    private MyGiftReceivedView mView;
    private Activity mActivity;

    public MyGiftReceivedPresenter(MyGiftReceivedView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }


    @Override
    public void getGiftReceived(String userId) {//获取礼物收到
        // userId is sent as given, with no check here for null or empty text.
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("63180132c3817")).addParam("user_id",userId).build()
                .postAsync(new ICallback<MyBaseResponse<MyGiftBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyGiftBean> MyGiftBeanMyBaseResponse) {
                mView.getMyGift(MyGiftBeanMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }


}
