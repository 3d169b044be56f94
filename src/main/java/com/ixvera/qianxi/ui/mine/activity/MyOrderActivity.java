/*
 * Lists the user's orders page by page and handles two buttons inside each row. Both refresh and
 * load-more ask the presenter for pageNo with a size of 10, and getMyOrder passes the rows of a
 * code-1 response to the list. One child-click listener tells the row buttons apart by view id.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.dialog.ShopInfoPopup;
import com.ixvera.qianxi.ui.mine.adapter.OrderAdapter;
import com.ixvera.qianxi.ui.mine.bean.MyOrderBean;
import com.ixvera.qianxi.ui.mine.presenter.MyOrderPresenter;
import com.ixvera.qianxi.ui.mine.presenter.MyOrderView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

/**
 * 我的订单：632d2d6b6fac9 分页（每页 10 条），下拉刷新、上拉加载；已分配的订单点“门店信息”弹出 ShopInfoPopup，
 * “联系客服”打开帮助中心
 */
public class MyOrderActivity extends BaseActivity implements MyOrderView {

    private CustomRecyclerView rvContent;
    private MyOrderPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.my_order_title));
        presenter = new MyOrderPresenter(this, mActivity);
        rvContent = findViewById(R.id.rv_content);
        OrderAdapter adapter = new OrderAdapter();
        // Child views whose ids match neither button fall through both branches and do nothing.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The row is fetched by the clicked position, so the popup shows the shop fields of
            // the tapped order.
            MyOrderBean.DataBean item = adapter.getItem(position);
            if (view.getId() == R.id.bnt_stores_information) {
                // A new popup is built on every tap and shown centered.
                new ShopInfoPopup(mActivity, item.getShop_phone(), item.getShop_name(), item.getShop_address()).show(Gravity.CENTER);
            } else if (view.getId() == R.id.bnt_service) {
                // 联系客服：帮助中心
                startActivity(new Intent(mActivity, HelpCenterActivity.class));
            }
        });
        rvContent.setAdapter(adapter);
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int pageNo) {
                presenter.getMyOrder(pageNo + "", "10");
            }

            @Override
            public void load(int pageNo) {
                presenter.getMyOrder(pageNo + "", "10");
            }
        }, true);
    }

    @Override
    public void getMyOrder(MyBaseResponse<MyOrderBean> data) {
        // Any other code leaves the list unchanged.
        if (data.code == 1) {
            rvContent.finishRefresh(data.data.getData());
        }
    }
}
