/*
 * Shows store income totals and a paged list of records, which can be narrowed to a date range
 * picked in a calendar dialog. On start it creates the presenter, asks once for the totals,
 * attaches the adapter and registers a refresh listener whose refresh and load both request the
 * given page with size "10" and the current range. The presenter answers through the two view
 * callbacks at the end, which fill the money text views and hand rows to the list. Picking a range
 * or tapping the close icon changes the range fields first and then triggers a refresh, so the
 * listener reads the new values. The tips icon fetches a document over the network and opens it in
 * a web view.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.BaseGoto;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.adapter.StoreMatchmakingAdapter;
import com.ixvera.qianxi.ui.mine.bean.InviteBean;
import com.ixvera.qianxi.ui.mine.bean.StoreMatchmakingBean;
import com.ixvera.qianxi.ui.mine.presenter.StoreMatchmakingView;
import com.ixvera.qianxi.ui.mine.presenter.StoreMatchmakingpRresenter;
import com.ixvera.wallet.WalletRequestApi;
import com.ixvera.wallet.wallet.dialog.CalendarScreenDialog;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;

public class StoreMatchmakingActivity extends BaseActivity implements StoreMatchmakingView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_tips)
    ImageView imgTips;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_not_settled)
    TextView tvNotSettled;
    @BindView(R.id.img_calender)
    ImageView imgCalender;
    @BindView(R.id.rv_content)
    CustomRecyclerView rvContent;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.imgClose)
    ImageView imgClose;

    private StoreMatchmakingAdapter mStoreMatchmakingAdapter;
    /**
     * Start of the date range sent with every page request; null until a range is picked, and the
     * empty string after the close icon clears it.
     */
    private String mStart;
    /**
     * End of the date range, set and cleared together with mStart.
     */
    private String mEnd;
    private StoreMatchmakingpRresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_store_matchmaking;
    }


    @Override
    protected void initViewsAndEvents() {
        // The presenter is created first because the refresh listener set up below calls it.
        presenter = new StoreMatchmakingpRresenter(this, mActivity);
        // The totals are requested only here, so a refresh of the list does not reload them.
        presenter.getStoreMatchmakingMoney();
        mStoreMatchmakingAdapter = new StoreMatchmakingAdapter();
        rvContent.setAdapter(mStoreMatchmakingAdapter);
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int pageNo) {
                // The page number is sent as a string and the range fields are read at call time,
                // so a later refresh picks up whatever range is current.
                presenter.getStoreMatchmaking(pageNo + "", mStart, mEnd, "10");
            }

            @Override
            public void load(int pageNo) {
                presenter.getStoreMatchmaking(pageNo + "", mStart, mEnd, "10");
            }
        }, true);

    }


    @OnClick({R.id.img_back, R.id.img_tips, R.id.img_calender, R.id.imgClose})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.img_tips:
                getToXieYi("15");
                break;
            case R.id.img_calender:
                CalendarScreenDialog dialog = new CalendarScreenDialog(mActivity);
                dialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                    @Override
                    public void OnCalendarListener(String start, String end) {
                        // The fields are set before autoRefresh below, because the refresh
                        // listener reads them when it builds the request.
                        mStart = start;
                        mEnd = end;
                        tvTime.setText(mStart + "至" + mEnd);
                        rlTime.setVisibility(View.VISIBLE);
                        // Passing 1 to iniRefresh and then calling autoRefresh reloads the list
                        // under the new range.
                        rvContent.iniRefresh(1);
                        rvContent.getRefreshView().autoRefresh();
                    }
                });
                dialog.show();
                break;
            case R.id.imgClose:
                // The range is cleared to empty strings, not null, before the refresh, so the next
                // request carries empty start and end values.
                mStart = "";
                mEnd = "";
                rvContent.iniRefresh(1);
                rvContent.getRefreshView().autoRefresh();
                // The range label is hidden only after the reload has been started.
                rlTime.setVisibility(View.GONE);
                break;
        }
    }

    /*
     * 协议
     * */
    public void getToXieYi(String treatyType) {
        // Sends a GET request with the given type as the "id" parameter. On success with a
        // non-null body, it passes the returned name and content to BaseGoto.toWebView with a
        // white colour and a black back icon. onFail is empty, so a failed request leaves the
        // screen as it was.
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("6313297d98bfb"))
                .addParam("id", treatyType)
                .build()
                .getAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null && data.data != null) {
                            BaseGoto.toWebView(mActivity, data.data.getName(), data.data.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Called by the presenter with each page result. With code 1 the rows in data.data.getData()
     * go to finishRefresh.
     */
    @Override
    public void getStoreMatchmaking(MyBaseResponse<StoreMatchmakingBean> data) {
        // Only code 1 updates the list. Any other code stops the refresh or load-more and puts
        // back the page a load-more asked for.
        if (data.code == 1) {
            rvContent.finishRefresh(data.data.getData());
        } else {
            rvContent.finishFail();
        }

    }

    /**
     * Called by the presenter with the totals. With any code other than 1 both text views keep the
     * text they already had.
     */
    @Override
    public void getStoreMatchmakingMoney(MyBaseResponse<InviteBean> data) {
        if (data.code == 1) {
            tvAllMoney.setText(data.data.getStore_money());
            tvNotSettled.setText(data.data.getNo_store_money());
        }
    }
}
