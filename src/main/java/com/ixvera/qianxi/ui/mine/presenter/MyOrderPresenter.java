/*
 * Fetches one page of the user's orders for a view. getMyOrder sends page and list_rows to a fixed
 * URL key and passes the typed MyOrderBean response unchanged to the view's getMyOrder.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyOrderBean;

public class MyOrderPresenter implements MyOrderImpl {


    private MyOrderView mView;
    private Activity mActivity;

    public MyOrderPresenter(MyOrderView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }


    @Override
    public void getMyOrder(String page,String list_rows) {//我的订单
        // Paging uses the same page and list_rows parameter pair as MyCollectPresenter, so page
        // "1" with list_rows "20" sends page=1 and list_rows=20.
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("632d2d6b6fac9")).addParam("page",page)
                .addParam("list_rows",list_rows).build()
                .postAsync(new ICallback<MyBaseResponse<MyOrderBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyOrderBean> myOrderBeanMyBaseResponse) {
                mView.getMyOrder(myOrderBeanMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }
}
