/*
 * Receives the regional subsidy response that RegionalSubsidyPresenter fetches, passed on
 * unchanged.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.RegionalSubsidyBean;

public interface RegionalSubsidyView {
    public void getRegionalSubsidy(MyBaseResponse<RegionalSubsidyBean> data);
}
