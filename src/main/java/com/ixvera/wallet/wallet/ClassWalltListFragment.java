/*
 * Pages through wallet records: the SmartRefreshLayout triggers loads through WalletPresenter,
 * which reports back to getSucc or getError because the fragment is its CommonBack. mTypePage
 * picks the request: 0 loads money details filtered by mType and the date range; any other value
 * loads the virtual-money list by mType alone. The refresh, load-more, event handler and callbacks
 * all share page, and the callbacks use its current value to decide whether a refresh or a
 * load-more is finishing. initViewsAndEvents creates the presenter, so it must run before
 * lazyInit, a refresh from setStartEnd or an event.
 */
package com.ixvera.wallet.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.qianxi.base.BaseFragment;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;
import com.ixvera.wallet.wallet.adapter.UserWalletAdapter;
import com.ixvera.wallet.wallet.bean.MoneyDetailBean;
import com.ixvera.wallet.wallet.presenter.WalletPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassWalltListFragment extends BaseFragment implements CommonBack<MoneyDetailBean> {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * mTypePage also goes to UserWalletAdapter and is set on each result bean.
     */
    private int mType = 0;
    private int mTypePage = 0;
    /**
     * The dates default to empty strings and are sent only with the money-detail request.
     */
    private String start_data = "";
    private String end_data = "";
    private UserWalletAdapter mUserWalletAdapter;
    private WalletPresenter walletPresenter;
    /**
     * Starts at 0; a load-more before any refresh increments it to 1, so it still requests the
     * first page.
     */
    private int page;

    /**
     * The values go into the arguments so they survive recreation through the no-argument
     * constructor; they are also set on the fields for immediate use.
     */
    private ClassWalltListFragment(int type, int typePage) {
        mType = type;
        mTypePage = typePage;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("typePage", typePage);
        setArguments(args);
    }

    /**
     * Used by the system when it recreates the fragment; onCreate reads the values back from the
     * arguments.
     */
    public ClassWalltListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mTypePage = getArguments().getInt("typePage");
        }
    }


    /**
     * autoRefresh runs onRefresh, reloading from page 1 with the new filter. If the view does not
     * exist yet, only the fields change, and the lazyInit refresh uses them. The new values are
     * not written to the arguments, so after recreation onCreate restores those given to
     * getInstance.
     */
    public void setStartEnd(int type, int typePage, String startData, String endData) {
        mType = type;
        mTypePage = typePage;
        start_data = startData;
        end_data = endData;
        if (null != srlRefresh) {
            srlRefresh.autoRefresh();
        }
    }

    /**
     * The way to create the fragment in code, because the constructor with values is private.
     */
    public static ClassWalltListFragment getInstance(int type, int typePage) {
        return new ClassWalltListFragment(type, typePage);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler_refresh;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        // autoRefresh shows the refresh header and calls onRefresh, which loads page 1.
        srlRefresh.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        walletPresenter = new WalletPresenter(mActivity);
        mUserWalletAdapter = new UserWalletAdapter(mActivity, mTypePage);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(mUserWalletAdapter);
        mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getError steps it back on failure, so
                // the next load-more asks for the same page again.
                page++;
                if (mTypePage == 0) {
                    walletPresenter.getMoneyDetail(mType, page, start_data, end_data, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                if (mTypePage == 0) {
                    walletPresenter.getMoneyDetail(mType, page, start_data, end_data, ClassWalltListFragment.this);
                } else {
                    walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messge(MessageEvent messageEvent) {
        // Type 20 reloads page 1 without the refresh animation; getSucc still takes the refresh
        // branch because page is 1.
        if (messageEvent.getType() == 20) {
            page = 1;
            if (mTypePage == 0) {
                walletPresenter.getMoneyDetail(mType, page, start_data, end_data, ClassWalltListFragment.this);
            } else {
                walletPresenter.getVirtualMoneyList(mType, page, ClassWalltListFragment.this);
            }
        }
    }

    @Override
    public void getSucc(MoneyDetailBean data) {
        // Null data means there are no more records: on page 1 the refresh ends in the no-more
        // state, and on a later page the load-more does.
        if (data == null) {
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
            return;
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
            }
        }

        // Page 1 replaces the adapter's items and re-enables load-more, which an earlier empty
        // result may have turned off; later pages append.
        if (page == 1) {
            data.setType(mTypePage);
            mUserWalletAdapter.addNewData(data.getData());
            srlRefresh.setNoMoreData(false);
        } else {
            data.setType(mTypePage);
            mUserWalletAdapter.addData(data.getData());
        }
    }

    @Override
    public void getError(int code, String error) {
        // A failed page 1 keeps page at 1; a failed later page rolls back, for example from 3 to
        // 2, so the next load-more requests page 3 again.
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            page--;
            srlRefresh.finishLoadMore(false);
        }
        // Clears any no-more state so the user can try loading more again.
        srlRefresh.setNoMoreData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rvContent != null) {
            // Detaches the adapter from the RecyclerView that is being destroyed; the adapter
            // itself stays in mUserWalletAdapter.
            rvContent.setAdapter(null);
        }
    }
}
