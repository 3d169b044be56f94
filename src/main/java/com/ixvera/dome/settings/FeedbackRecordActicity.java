/*
 * Shows the user's past feedback entries as a paged list with pull-to-refresh and load-more.
 * Opening the screen starts an automatic refresh. Refresh resets the page counter to 1 and
 * load-more advances it, and both go through loadData, which posts the current page to the server.
 * A successful reply for page 1 replaces the list, later pages are appended, and the size of the
 * reply decides whether more pages can be loaded. The page field is the shared state, so it stays
 * correct only if a failed load-more rolls it back.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.common.utils.StatusBarUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.adapter.FeedbackRecordAdapter;
import com.ixvera.dome.settings.bean.FeedbackRecordBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/settings/feedback_record")
public class FeedbackRecordActicity extends BaseActivity {

    @BindView(R2.id.rv_content)
    RecyclerView rcvCommentView;
    @BindView(R2.id.srl_refresh)
   SmartRefreshLayout srlRefreshe;
    @BindView(R2.id.empty_layout)
    LinearLayout emptyLayout;
    private FeedbackRecordAdapter mListAdapter;
    private List<FeedbackRecordBean> mListBeanList = new ArrayList<>();
    /**
     * One-based page number sent with each request; page 1 means the list is being rebuilt.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity,false);
        initTitle("反馈记录");
        initView();
    }

    private void initView() {
        mListAdapter = new FeedbackRecordAdapter(mActivity);
        rcvCommentView.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvCommentView.setAdapter(mListAdapter);
        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. onFail and a refused reply roll it back, so the
                // next load-more asks for the same page again.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        // Fires onRefresh, so the first request goes out with page 1 right after the listener is
        // set.
        srlRefreshe.autoRefresh();
    }

    /**
     * Sends the current page as a parameter; the callback checks the same page field to decide
     * between replacing and appending.
     */
    private void loadData(){
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("5cb97ad30ea88"))
                .addParam("page",page)
                .build().postAsync(new ICallback<MyBaseResponse<List<FeedbackRecordBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<FeedbackRecordBean>> listMyBaseResponse) {
                // Stops whichever indicator is running before the result is examined, so a refused
                // reply still ends the spinner.
                finishRefreshLayout(srlRefreshe);
                // Only a code of 1 counts as success; any other code leaves the list as it is.
                if(listMyBaseResponse.code==1){
                    if (page == 1) {
                        mListAdapter.getData().clear();
                        mListAdapter.notifyDataSetChanged();
                    }
                    // Example: page 1 with 0 items shows the empty view, while page 3 with 0 items
                    // hides it because the earlier pages are already on screen.
                    if (page==1 && listMyBaseResponse.data.size()==0){
                        emptyLayout.setVisibility(View.VISIBLE);
                    }else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    // A page shorter than 20 items is the last one
                    if (listMyBaseResponse.data.size()<20){
                        srlRefreshe.setEnableLoadMore(false);
                    }else {
                        srlRefreshe.setEnableLoadMore(true);
                    }
                    mListAdapter.addData(listMyBaseResponse.data);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFail(int code, String msg) {
                finishRefreshLayout(srlRefreshe);
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Ends both refresh and load-more because the caller does not track which of the two started
     * the request.
     */
    private void finishRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void getIntentData(Intent data) {

    }

}
