/*
 * Shows a paged, pull-to-refresh list of messages and opens MessageDetailActivity for a tapped
 * row. The page field is shared state: the refresh listener resets or advances it, loadData sends
 * it, and the reply handler clears, fills or rolls it back. Setup ends with autoRefresh, so the
 * first page loads through the same refresh path as a manual pull.
 */
package com.ixvera.qianxi.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.common.utils.StatusBarUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.message.adapter.MessageAdapter;
import com.ixvera.qianxi.ui.message.bean.CommentMyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MessageListActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rcvCommentView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * One-based page index sent with each request. It is raised before a load-more and lowered
     * again if that load fails, so the next load-more retries the same page.
     */
    private int page = 1;

    private MessageAdapter mListAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_list;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }
    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, false);
        initTitle("消息列表");
        initView();
    }

    private void initView() {
        mListAdapter = new MessageAdapter();
        rcvCommentView.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvCommentView.setAdapter(mListAdapter);

        // A child-view click, not a whole-row click, opens the detail. The row's id goes out as
        // the "id" extra that MessageDetailActivity reads.
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mActivity, MessageDetailActivity.class);
                intent.putExtra("id", mListAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        srlRefreshe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first so loadData asks for the next page; a failed reply undoes this
                // step.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page; the reply handler then drops the old rows before adding
                // the new ones.
                page = 1;
                loadData();
            }
        });

        srlRefreshe.autoRefresh();
    }

    private void loadData() {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl("5cc56966e9287"))
                .addParam("page", page).addParam("msgtype", "1").build()
                .postAsync(new ICallback<MyBaseResponse<CommentMyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CommentMyBean> result) {
                        // Both spinners are stopped on every reply, whatever its code, so neither
                        // stays running.
                        finishRefreshLayout(srlRefreshe);
                        if (result.code == 1) {
                            // On page 1 the old rows are removed before the new ones are added, so
                            // a refresh replaces the list instead of appending to it.
                            if (page == 1) {
                                mListAdapter.getData().clear();
                                mListAdapter.notifyDataSetChanged();
                            }

                            // The empty view shows only when the first page comes back empty. An
                            // empty later page hides it, because earlier rows are still on screen.
                            if (result.data.getData().size() == 0 && page == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                            // A page with fewer than 20 rows is treated as the last one and turns
                            // load-more off. For example, 20 rows keep it on, while 7 rows turn it
                            // off until a later reply brings 20 or more.
                            if (result.data.getData().size() < 20) {
                                srlRefreshe.setEnableLoadMore(false);
                            } else {
                                srlRefreshe.setEnableLoadMore(true);
                            }

                            mListAdapter.addData(result.data.getData());
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // A request failure stops the spinners and rolls back the page in the same
                        // way as an error code.
                        finishRefreshLayout(srlRefreshe);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * 关闭刷新动作
     */
    private void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
