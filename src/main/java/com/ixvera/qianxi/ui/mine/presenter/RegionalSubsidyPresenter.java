/*
 * Fetches one page of regional subsidy records for a date range and change type, and passes the
 * parsed response to the RegionalSubsidyView given at construction. The Activity only serves as
 * the ProRequest context.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.RegionalSubsidyBean;

/**
 * Keeps no state besides its view and Activity, so each getRegionalSubsidy call is an independent
 * request whose reply reaches the view later.
 */
public class RegionalSubsidyPresenter implements RegionalSubsidyImpl {
    private RegionalSubsidyView mView;
    private Activity mActivity;


    public RegionalSubsidyPresenter(RegionalSubsidyView mView,Activity mActivity) {
        this.mView = mView;
        this.mActivity = mActivity;
    }

    @Override
    public void getRegionalSubsidy(String page ,String startData ,String endData,String change_type,String listRows) {
        // All five arguments are sent as given; the date keys are start_data and end_data, so
        // callers must pass the range under those names.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("5cc45422e5c87"))
                .addParam("page", page)
                .addParam("start_data",startData)
                .addParam("end_data",endData)
                .addParam("list_rows",listRows)
                .addParam("change_type",change_type)
                .build().postAsync(new ICallback<MyBaseResponse<RegionalSubsidyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RegionalSubsidyBean> data) {
                mView.getRegionalSubsidy(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
