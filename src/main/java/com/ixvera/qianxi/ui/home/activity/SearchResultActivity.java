/*
 * Shows the results of a user search in a paged list and opens a user's home page when a result is
 * tapped. The request type and the filter bean come from the launching intent. The list's refresh
 * and load callbacks both go through setData, which asks SearchPresenter for one page. The
 * presenter answers through gtSearchResult, which hands that page to the list.
 */
package com.ixvera.qianxi.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.home.adapter.SearchResultAdapter;
import com.ixvera.qianxi.ui.home.bean.DataBean;
import com.ixvera.qianxi.ui.home.bean.SearchBean;
import com.ixvera.qianxi.ui.home.bean.SelectBean;
import com.ixvera.qianxi.ui.home.presenter.SearchPresenter;
import com.ixvera.qianxi.ui.home.presenter.SearchView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseActivity implements SearchView {


    @BindView(R.id.rv_content)
    CustomRecyclerView rvContent;
    @BindView(R.id.center_title)
    TextView centerTitle;
    /**
     * type chooses the kind of search and is sent with every request; data holds the filters and
     * is replaced by setData for types "2" and "3".
     */
    private String type;
    private DataBean data;
    private SearchPresenter searchPresenter;

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
        data = (DataBean) intent.getSerializableExtra("data");

    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("搜索");
        // The presenter is given this activity as its SearchView, so results come back through
        // gtSearchResult.
        searchPresenter = new SearchPresenter(this, mActivity);
        SearchResultAdapter mAdapter = new SearchResultAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row's id is sent to UserHomePageActivity under the extra key user_id.
                SearchBean.DataBean dataBean = mAdapter.getData().get(position);
                Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                intent.putExtra("user_id", dataBean.getId());
                startActivity(intent);


            }
        });
        // Refresh and load both pass the page number supplied by the list, turned into a string,
        // together with the current type.
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                setData(page + "", type);
            }

            @Override
            public void load(int page) {
                setData(page + "", type);
            }
        }, true);
    }

    /**
     * page is the page number to load. For type "2" or "3" the intent's filters are
     * replaced by a new DataBean, so every getter returns that bean's defaults. The trailing "10"
     * is sent with every request.
     */
    public void setData(String page, String type) {
        if (type.equals("2") || type.equals("3")) {
            data = new DataBean();
        }
        searchPresenter.getSearchResult(type, data.getSearch(), data.getStart_age(), data.getEnd_age(),
                data.getStart_height(), data.getEnd_height(), data.getStart_weight(), data.getEnd_weight(),
                data.getEducation(), data.getSalary(), data.getPosition(), data.getCar(), data.getHouse(), data.getMarriage(),
                data.getChildren(), data.getResident(), data.getSex(), page, "10");


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_reasult;
    }


    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    public void getScreenSelectData(MyBaseResponse<List<SelectBean>> response) {

    }

    @Override
    public void gtSearchResult(MyBaseResponse<SearchBean> response) {
        // Only code 1 is handled; responses with any other code are ignored here.
        if (response.code == 1) {
            // An empty page still reaches finishRefresh after the toast. For example, a load past
            // the last page returns zero items and the list receives that empty result.
            if (response.data.getData().size() <= 0) {
                toast("暂无数据");
            }
            rvContent.finishRefresh(response.data.getData());

        }
    }
}
