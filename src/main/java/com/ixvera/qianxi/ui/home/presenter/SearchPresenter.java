/*
 * Runs the filtered user search and loads the option lists for the filter screen, passing each
 * reply to SearchView. getSearchResult sends every filter and both paging values as string
 * parameters. getScreenSelectData sends one string and receives a list of SelectBean. Both replies
 * come wrapped in MyBaseResponse and reach the view only on success, because both onFail bodies
 * are empty.
 */
package com.ixvera.qianxi.ui.home.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.home.bean.SearchBean;
import com.ixvera.qianxi.ui.home.bean.SelectBean;

import java.util.List;

public class SearchPresenter implements SearchImpl {

    private Activity mActivity;
    private SearchView mView;

    public SearchPresenter(SearchView view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    @Override
    public void getSearchResult(String state, String search, String start_age, String end_age, String start_height, String end_height, String start_weight, String end_weight, String education, String salary, String position, String car, String house, String marriage, String children, String resident, String sex, String page, String list_rows) {
        // Each argument is sent under a key equal to its parameter name. Adding a filter therefore
        // means a new parameter here, in SearchImpl and at every caller.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("63116dcd5befc"))
                .addParam("state", state)
                .addParam("search", search)
                .addParam("start_age", start_age)
                .addParam("end_age", end_age)
                .addParam("start_height", start_height)
                .addParam("end_height", end_height)
                .addParam("start_weight", start_weight)
                .addParam("end_weight", end_weight)
                .addParam("education", education)
                .addParam("salary", salary)
                .addParam("position", position)
                .addParam("car", car)
                .addParam("house", house)
                .addParam("marriage", marriage)
                .addParam("children", children)
                .addParam("resident", resident)
                .addParam("sex", sex)
                .addParam("page", page)
                .addParam("list_rows", list_rows)
                .build()
                .postAsync(new ICallback<MyBaseResponse<SearchBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<SearchBean> data) {
                        // The wrapped SearchBean is passed on unchanged, and the view has to check
                        // its code.
                        mView.gtSearchResult(data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });

    }

    @Override
    public void getScreenSelectData(String result) {
        // result is sent under the key data, not under its own name.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("631938a005601"))
                .addParam("data",result)
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<SelectBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<SelectBean>> data) {
                        mView.getScreenSelectData(data);
                    }

                    @Override
                    public void onFail(int errCode, String error) {

                    }
                });
    }


}
