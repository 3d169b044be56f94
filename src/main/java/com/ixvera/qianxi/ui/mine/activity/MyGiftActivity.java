/*
 * Shows, in a three-column grid, the gifts received by the user id that AccountManger holds.
 * initViewsAndEvents requests the list through MyGiftReceivedPresenter, and the presenter answers
 * through getMyGift. getMyGift passes a successful result to the adapter and toggles the
 * empty-state text.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.ui.adapter.MyGiftAdapter;
import com.ixvera.qianxi.ui.mine.bean.MyGiftBean;
import com.ixvera.qianxi.ui.mine.presenter.MyGiftReceivedPresenter;
import com.ixvera.qianxi.ui.mine.presenter.MyGiftReceivedView;

import java.util.List;

public class MyGiftActivity extends BaseActivity implements MyGiftReceivedView {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rly_gift)
    RecyclerView rvContent;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_line)
    View viewLine;
    private MyGiftReceivedPresenter presenter;
    private MyGiftAdapter giftAdapter;
    @BindView(R.id.tv_zanwu)
    TextView tv_zanwu;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_gift;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("我的礼物");
        presenter = new MyGiftReceivedPresenter(this, mActivity);
        presenter.getGiftReceived(AccountManger.getInstance().getUserId());
        giftAdapter = new MyGiftAdapter(2);
        rvContent.setLayoutManager(new GridLayoutManager
                (mActivity, 3));
        rvContent.setAdapter(giftAdapter);
        // The back arrow gets a listener set directly here, because this class binds no click
        // methods.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void getMyGift(MyBaseResponse<MyGiftBean> myGiftBeanMyBaseResponse) {
        // Only code 1 is handled; any other response leaves the grid and tv_zanwu as they were.
        if (myGiftBeanMyBaseResponse.code == 1) {
            List<MyGiftBean.DataBean> data = myGiftBeanMyBaseResponse.data.getData();
            giftAdapter.addNewData(data);
            // An empty list shows the tv_zanwu placeholder and a non-empty list hides it; data is
            // expected to be non-null here.
            if (data.size() > 0) {
                tv_zanwu.setVisibility(View.GONE);
            } else {
                tv_zanwu.setVisibility(View.VISIBLE);
            }
        }
    }
}
