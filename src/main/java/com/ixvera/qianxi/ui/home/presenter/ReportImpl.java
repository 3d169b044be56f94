/*
 * Operation that ReportPresenter implements. Its result arrives through ReportView.putReport.
 */
package com.ixvera.qianxi.ui.home.presenter;

public interface ReportImpl {

    void putReport(String content, String image, String reportId,String type);
}
