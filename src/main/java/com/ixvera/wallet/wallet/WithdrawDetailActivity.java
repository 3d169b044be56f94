/*
 * Shows a paged list of withdrawal records, optionally filtered by a date range, with
 * pull-to-refresh and load-more. Each fetch calls WithdrawPresenter.getMoneyList with the current
 * mStart, mEnd, page and listRows, and the presenter reports back through getSucc or getError on
 * this activity. page is the shared state. Refreshing or setting or clearing a date filter resets
 * it to 1, and load-more increments it. The callbacks read page to decide whether to replace or
 * append rows, and which refresh-layout indicator to finish.
 */
package com.ixvera.wallet.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;
import com.ixvera.wallet.wallet.adapter.WithdrawalDetailAdapter;
import com.ixvera.wallet.wallet.bean.MoneyListBean;
import com.ixvera.wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.wallet.wallet.presenter.WithdrawPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Registered under this ARouter path so other code can open the screen by path string.
 */
@Route(path = "/wallet/withdraw_detail")
public class WithdrawDetailActivity extends BaseActivity implements CommonBack<List<MoneyListBean.DataBean>> {
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.rv_content)
    RecyclerView rlvList;
    @BindView(R2.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.imgClose)
    ImageView imgClose;

    private WithdrawalDetailAdapter mWithdrawalDetailAdapter;
    /**
     * Date range bounds sent to the presenter. Both are null until a range is picked and become
     * empty strings once the filter is closed.
     */
    private String mStart;
    private String mEnd;
    private WithdrawPresenter withdrawPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waithdraw_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title reads "withdrawal details". The right-hand icon is reused as the date filter
        // button that onClick handles.
        initTitle("提现明细");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_date_logo);
        // The presenter must exist before initView runs, because initView starts the first fetch.
        withdrawPresenter = new WithdrawPresenter(mActivity);
        initView();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }


    /**
     * 初始化View
     */
    private void initView() {
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWithdrawalDetailAdapter = new WithdrawalDetailAdapter(mActivity);
        rlvList.setAdapter(mWithdrawalDetailAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves on to the next page. If that request fails, getError steps page
                // back so the next load-more asks for the same page.
                page++;
                getMoneyList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMoneyList();
            }
        });
        // First load: page 1 with no date range.
        getMoneyList();
    }

    /**
     * 1-based page number, paired with listRows rows requested per call.
     */
    private int page = 1;
    private int listRows = 10;

    private void getMoneyList() {
        withdrawPresenter.getMoneyList(mStart, mEnd, page, listRows, this);
    }

    @Override
    public void getSucc(List<MoneyListBean.DataBean> data) {
        // An empty result finishes the current refresh or load-more in the no-more-data state, and
        // the adapter's empty view is set either way.
        if (data.size() <= 0) {
            mWithdrawalDetailAdapter.setEmptyView(R.layout.layout_information_view_no_data);
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
            }
        }
        // Page 1 replaces the list, so a refresh or a new filter discards old rows. Later pages
        // append: after two load-mores page is 3, and up to ten new rows follow the twenty already
        // shown.
        if (page == 1) {
            mWithdrawalDetailAdapter.addNewData(data);
        } else {
            mWithdrawalDetailAdapter.addData(data);
        }
    }

    @Override
    public void getError(int code, String msg) {
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            // Only later pages roll back. A failed page 1 just finishes the refresh as failed and
            // keeps the rows already shown.
            page--;
            srlRefresh.finishLoadMore(false);
        }
    }

    @OnClick({R2.id.iv_right, R2.id.imgClose})
    public void onClick(View view) {
        // Both branches reset page to 1, so the filtered or unfiltered result replaces the list
        // instead of being appended to it.
        if (view.getId() == R.id.iv_right) {
            CalendarScreenDialog calendarScreenDialog = new CalendarScreenDialog(mActivity);
            calendarScreenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String startTime, String endTime) {
                    mStart = startTime;
                    mEnd = endTime;
                    // The banner shows the range as "start至end", where 至 means "to", and is then
                    // made visible.
                    tvTime.setText(mStart + "至" + mEnd);
                    rlTime.setVisibility(View.VISIBLE);
                    page = 1;
                    getMoneyList();
                }
            });
            calendarScreenDialog.show();
        } else if (view.getId() == R.id.imgClose) {
            // After the filter is closed, empty strings rather than null are sent for an
            // unfiltered fetch.
            mStart = "";
            mEnd = "";
            page = 1;
            getMoneyList();
            rlTime.setVisibility(View.GONE);
        }
    }
}
