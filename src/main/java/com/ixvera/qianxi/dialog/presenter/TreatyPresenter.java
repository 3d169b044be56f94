/*
 * Loads two kinds of configuration with GET requests and reports them through IAgreementView.
 * getConfig fetches a TreatyBean by id and shows a loading indicator, and getPopBg fetches a
 * PopBgBean for popup backgrounds. The view is passed with each call rather than held, so one
 * presenter can serve several listeners. Empty responses and failures are dropped silently, so a
 * view may never be called.
 */
package com.ixvera.qianxi.dialog.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.RequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.dialog.bean.PopBgBean;
import com.ixvera.qianxi.dialog.bean.TreatyBean;

public class TreatyPresenter {
    private Activity mActivity;

    public TreatyPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    //协议
    public void getConfig(int id, IAgreementView mView) {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("6313297d98bfb"))
                .addParam("id", id)
                .setLoading(true)
                .build().getAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> data) {
                if (data == null || data.data == null) {
                    return;
                }

                // A null view is allowed here; the result is then discarded.
                if (null != mView) {
                    mView.agreementCallBack(data.data);
                }
            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }

    public void getPopBg(IAgreementView mView) {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("640e8e4b3185e"))
                .build().getAsync(new ICallback<MyBaseResponse<PopBgBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PopBgBean> data) {
                if (data == null || data.data == null) {
                    return;
                }
                // The view must not be null here, since it is called without a check.
                mView.agreementCallBack(data.data);
            }
            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }
}
