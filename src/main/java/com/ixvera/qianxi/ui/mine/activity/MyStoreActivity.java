/*
 * Shows the user's store name, phone and address, or an empty-state text when there is no store.
 * initViewsAndEvents sets the title, builds the presenter with this activity as its view and
 * starts the request. The presenter answers through getMyStore, which fills the views and picks
 * which block is visible. Tapping the call icon dials whatever the phone text shows, and the back
 * area closes the screen.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.BaseGoto;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyStoreBean;
import com.ixvera.qianxi.ui.mine.presenter.MyStorePresenter;
import com.ixvera.qianxi.ui.mine.presenter.MyStoreView;

/**
 * 我的门店
 */

public class MyStoreActivity extends BaseActivity implements MyStoreView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_call)
    TextView tvShopCall;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_zanwu)
    TextView tv_zanwu;
    @BindView(R.id.store_magess)
    LinearLayout store_magess;

    /**
     * Set once in initViewsAndEvents; it keeps this activity as the target of its getMyStore
     * callback.
     */
    private MyStorePresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_store;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("我的门店");

        // The activity is passed as the MyStoreView, so the result of getMyStore() comes back
        // through the getMyStore(response) method below.
        presenter = new MyStorePresenter(this,mActivity);
        presenter.getMyStore();
    }

    @OnClick({R.id.img_call, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_call:
                // Dials the text currently in tvShopCall, so before a successful response it uses
                // whatever the layout holds.
                BaseGoto.toDialMobile(mActivity,tvShopCall.getText().toString());
                break;
        }
    }

    @Override
    public void getMyStore(MyBaseResponse<MyStoreBean> response) {
            // Only code 1 with non-null data counts as success. Any other code, or null data,
            // shows tv_zanwu and hides store_magess, so after each callback exactly one of the two
            // is visible.
            if(response.code==1 && response.data!=null){
                MyStoreBean myStoreBean = response.data;
                tvShopName.setText(myStoreBean.getShop_name());
                tvShopCall.setText(myStoreBean.getPhone());
                tvShopAddress.setText(myStoreBean.getAddress_info());
                tv_zanwu.setVisibility(View.GONE);
                store_magess.setVisibility(View.VISIBLE);
            }else{
                tv_zanwu.setVisibility(View.VISIBLE);
                store_magess.setVisibility(View.GONE);
            }
    }
}
