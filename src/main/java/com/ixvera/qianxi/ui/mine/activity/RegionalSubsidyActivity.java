/*
 * Lists subsidy records one page at a time and offers a button that opens the withdrawal screen.
 * Setup creates the presenter with this activity as its view, then gives the recycler view a
 * listener in which both refresh and load call getList with the page number the widget supplies.
 * The presenter reports back through getRegionalSubsidy, which hands the page's records to the
 * widget.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.adapter.RegionalSubsidyAdapter;
import com.ixvera.qianxi.ui.mine.bean.RegionalSubsidyBean;
import com.ixvera.qianxi.ui.mine.presenter.RegionalSubsidyPresenter;
import com.ixvera.qianxi.ui.mine.presenter.RegionalSubsidyView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

/**
 * 区域补贴明细：5cc45422e5c87 分页（每页 10 条），不按日期筛选；右上角“补贴提现”进 TheWithdrawalOfSubsidiaryActivity
 */
public class RegionalSubsidyActivity extends BaseActivity implements RegionalSubsidyView {

    private CustomRecyclerView rvContent;
    private RegionalSubsidyPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.regional_subsidy_title));
        TextView withdraw = findViewById(R.id.right_title);
        withdraw.setText(R.string.subsidy_withdraw);
        withdraw.setVisibility(View.VISIBLE);
        withdraw.setOnClickListener(v -> openActivity(TheWithdrawalOfSubsidiaryActivity.class));
        // Created before the refresh listener is registered, so the presenter exists whenever
        // getList can first run.
        presenter = new RegionalSubsidyPresenter(this, mActivity);
        rvContent = findViewById(R.id.rv_content);
        rvContent.setAdapter(new RegionalSubsidyAdapter());
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int pageNo) {
                getList(pageNo);
            }

            @Override
            public void load(int pageNo) {
                getList(pageNo);
            }
        }, true);
    }

    /**
     * The page number becomes a string by concatenation, so page 2 sends "2", "", "", "1", "10",
     * with the two middle filters left empty.
     */
    private void getList(int pageNo) {
        // change_type 1：收入记录（补贴都是收入）
        presenter.getRegionalSubsidy(pageNo + "", "", "", "1", "10");
    }

    @Override
    public void getRegionalSubsidy(MyBaseResponse<RegionalSubsidyBean> data) {
        // Only code 1 updates the list; the nested data.data.getData() is the page's record list.
        if (data.code == 1) {
            rvContent.finishRefresh(data.data.getData());
        }
    }
}
