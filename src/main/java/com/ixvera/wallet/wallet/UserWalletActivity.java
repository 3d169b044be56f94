/*
 * Runs the wallet home screen: balance, transaction list, and entry points to withdraw, recharge,
 * details and account binding. Every onResume refetches the balance into bean, which is then
 * passed to the withdraw and recharge screens. getMoneyDetail loads pages of 20 records, and the
 * shared field page tells its callback whether to replace or append. Pull-to-refresh resets to
 * page 1; load-more is switched off.
 */
package com.ixvera.wallet.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.utils.StringUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.adapter.UserWalletAdapter;
import com.ixvera.wallet.wallet.bean.MoneyDetailBean;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/wallet/user_wallet")
public class UserWalletActivity extends BaseActivity {
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(4162)
    RecyclerView rlvList;
    @BindView(R2.id.tv_wallet)
    TextView tvWallet;
    @BindView(R2.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R2.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    private UserWalletAdapter mUserWalletAdapter;
    private MyMoneyBean bean;
    /**
     * Shared between the refresh listener and the request callback, which reads this field rather
     * than its pageNo argument.
     */
    private int page=1;
    /**
     * Type filter 0, used both for the request and to configure the adapter.
     */
    private int change_type=0;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的钱包");
        initRightTextTitle("绑定账号");
        // With load-more disabled only onRefresh fires, so every request asks for page 1.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMoneyDetail(change_type, page, "", "");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getMoneyDetail(change_type, page, "", "");
            }
        });
        // The callback uses mUserWalletAdapter, which initView creates next, so this relies on the
        // response arriving after initView returns.
        getMoneyDetail(change_type, page, "", "");
        initView();
    }

    private void initView() {
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mUserWalletAdapter = new UserWalletAdapter(mActivity,change_type);
        rlvList.setAdapter(mUserWalletAdapter);
        mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @OnClick({R2.id.tv_withdraw, R2.id.tv_recharge, R2.id.tv_birthday,R2.id.right_title})
    public void setClick(View view) {
        int id = view.getId();
        if (id==R.id.right_title){
            routeActivity("/wallet/binding_acc_ac");
        }else if (id==R.id.tv_withdraw){
            // Withdrawal needs the balance already loaded and above zero. For example, user_money
            // "0.00" converts to 0 and shows the insufficient-funds toast. If bean is still null,
            // the tap does nothing.
            if (bean!=null){
                if (StringUtils.toDouble(bean.user_money)>0){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",bean);
                    openActivity(WithdrawActivity.class,bundle);
                }else {
                    ToastUtils.show(mActivity,"可提现金额不足，无法提现");
                }
            }
        }else if (id==R.id.tv_recharge){
            Bundle bundle=new Bundle();
            // RechargeActivity reads user_money from this bean, so this path relies on getWallet
            // having filled it.
            bundle.putSerializable("data",bean);
            routeActivity("/wallet/recharge",bundle);
        }else if (id==R.id.tv_birthday){
            routeActivity("/wallet/user_wallet_detail");

        }
    }

    @Override
    protected void onResume() {
        // The balance is refetched on every resume, so it updates after returning from recharge or
        // withdrawal.
        super.onResume();
        getWallet();
        tvWithdraw.setVisibility(View.VISIBLE);
    }

    private void getWallet() {
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("5cc45274d6be9"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> data) {
                        if (data != null && data.data != null) {
                            bean = data.data;
                            // Guards against the view fields having been cleared before the
                            // response arrives.
                            if (tvWallet != null) {
                                tvWallet.setText(data.data.user_money);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    public void getMoneyDetail(int type, int pageNo, String start, String end) {
        // Sends the type filter, an optional date range (empty strings here), the page number and
        // a fixed page size of 20.
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("5cc45422e5c87"))
                .addParam("type", type)
                .addParam("start", start)
                .addParam("end", end)
                .addParam("page",pageNo)
                .addParam("list_rows",20)
                .build()
                .getAsync(new ICallback<MyBaseResponse<MoneyDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MoneyDetailBean> data) {
                        // On success the spinner is closed with no-more-data set. Page 1 replaces
                        // the list, and later pages are appended.
                        if (data != null && data.data != null) {
                            if (page == 1) {
                                srlRefresh.finishRefreshWithNoMoreData();
                            } else {
                                srlRefresh.finishLoadMoreWithNoMoreData();
                            }
                            if (page == 1) {
                                mUserWalletAdapter.addNewData(data.data.getData());
                            } else {
                                mUserWalletAdapter.addData(data.data.getData());
                            }
                        } else {
                            // A response without data still closes whichever spinner is running,
                            // leaving the list unchanged.
                            if (page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            // A failed later page steps page back, so the next load-more asks for
                            // the same page again. For example, if page 3 fails, page returns to 2
                            // and the next onLoadMore requests 3.
                            UserWalletActivity.this.page--;
                            srlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

}
