/*
 * Fetches MyStoreBean data for a view with a request that carries no parameters beyond the fixed
 * URL key. The typed response is forwarded unchanged to the view's getMyStore.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyStoreBean;

public class MyStorePresenter implements MyStoreImpl {


    private MyStoreView mView;
    private Activity mActivity;

    public MyStorePresenter(MyStoreView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }


    @Override
    public void getMyStore() {//我的寄存
        // Nothing is added before build, so every call sends the same request.
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("634a5d86af353")).build()
                .postAsync(new ICallback<MyBaseResponse<MyStoreBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyStoreBean> myStoreBeanMyBaseResponse) {
                // Forwards the wrapper itself, not just its MyStoreBean.
                mView.getMyStore(myStoreBeanMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }
}
