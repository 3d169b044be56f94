/*
 * Receives the reply to ReportPresenter.putReport. It is called only when the request succeeds.
 */
package com.ixvera.qianxi.ui.home.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface ReportView {

    void putReport(BaseResponse object);
}
