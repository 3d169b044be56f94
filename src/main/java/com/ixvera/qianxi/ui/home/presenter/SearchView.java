/*
 * Receives SearchPresenter's replies, the search result and the filter option list, each only when
 * its request succeeds.
 */
package com.ixvera.qianxi.ui.home.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.home.bean.SearchBean;
import com.ixvera.qianxi.ui.home.bean.SelectBean;

import java.util.List;

public interface SearchView {

    void gtSearchResult(MyBaseResponse<SearchBean> data);

    void getScreenSelectData(MyBaseResponse<List<SelectBean>> data);
}
