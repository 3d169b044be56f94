/*
 * Shows an invite summary above a paged list of invited users. The two header texts are formatted
 * from num and money, which are read from the starting Intent, so getIntentData must have filled
 * them before initViewsAndEvents runs. On refresh or load-more the list asks the presenter for a
 * page of 10, and the presenter's answer comes back through getMyinvtelist into the list.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.adapter.MyInviteListAdapter;
import com.ixvera.qianxi.ui.mine.bean.MyInviteListBean;
import com.ixvera.qianxi.ui.mine.presenter.MyinvtelistPresenter;
import com.ixvera.qianxi.ui.mine.presenter.MyinvtelistView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

/**
 * 我的邀请：InviteActivity 传入邀请人数 num、邀请收入 money；列表 632d8bd44b1b1 分页（每页 10 条）
 */
public class MyInviteListActivity extends BaseActivity implements MyinvtelistView {

    private CustomRecyclerView rvContent;
    private MyinvtelistPresenter presenter;
    /**
     * Both stay null if the Intent lacks the extra.
     */
    private String num;
    private String money;

    @Override
    protected void getIntentData(Intent intent) {
        num = intent.getStringExtra("num");
        money = intent.getStringExtra("money");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_invite_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.my_invite_title));
        ((TextView) findViewById(R.id.tv_invite_num)).setText(getString(R.string.my_invite_num, num));
        ((TextView) findViewById(R.id.tv_invite_money)).setText(getString(R.string.my_invite_money, money));
        presenter = new MyinvtelistPresenter(this, mActivity);
        rvContent = findViewById(R.id.rv_content);
        rvContent.setAdapter(new MyInviteListAdapter());
        // Refresh and load send the same request and differ only in the page number the widget
        // passes in; for example, page 3 is sent as "3" with a size of "10".
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int pageNo) {
                presenter.getMyinvtelist(pageNo + "", "10");
            }

            @Override
            public void load(int pageNo) {
                presenter.getMyinvtelist(pageNo + "", "10");
            }
        }, true);
    }

    @Override
    public void getMyinvtelist(MyBaseResponse<MyInviteListBean> data) {
        // Responses with any other code are dropped without touching the list.
        if (data.code == 1) {
            rvContent.finishRefresh(data.data.getData());
        }
    }
}
