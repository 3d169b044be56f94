/*
 * Sends a report with its content, image, report id and type, and passes the reply to
 * ReportView.putReport. Only success reaches the view, because onFail is empty.
 */
package com.ixvera.qianxi.ui.home.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;

public class ReportPresenter implements ReportImpl {
    private ReportView mView;
    private Activity mActivity;

    public ReportPresenter(ReportView mView, Activity mActivity) {
        this.mView = mView;
        this.mActivity = mActivity;
    }

    @Override
    public void putReport(String content, String image, String reportId, String type) {
        // reportId goes out under the key report_id, and the other arguments under their own
        // names. Unlike the MakingFrends, Search and UserHome presenters, this request calls
        // setLoading(true).
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("6321a172f1572"))
                .addParam("content", content)
                .addParam("image", image)
                .addParam("report_id", reportId)
                .addParam("type", type)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse object) {
                        mView.putReport(object);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });
    }

}
