/*
 * Fetches one page of the user's collection for a view. getMyCollectList sends page and list_rows
 * unchanged to a fixed URL key and forwards the typed MyCollectBean response to the view's
 * getMyCollectList.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyCollectBean;

public class MyCollectPresenter implements MyCollectImpl {


    private MyCollectView mView;
    private Activity mActivity;

    /**
     * Keeps both arguments for every later request, and nothing replaces them.
     */
    public MyCollectPresenter(MyCollectView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }


    @Override
    public void getMyCollectList(String page,String list_rows) {//我的收藏
        // Both values go out as Strings exactly as given, so page "2" with list_rows "10" sends
        // page=2 and list_rows=10.
        ProRequest.get(mActivity).setUrl(MainRequestApi
                .getUrl("5d89f2123b6be")).addParam("page",page)
                .addParam("list_rows",list_rows).build()
                .postAsync(new ICallback<MyBaseResponse<MyCollectBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<MyCollectBean> myCollectBeanMyBaseResponse) {
                mView.getMyCollectList(myCollectBeanMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }
}
