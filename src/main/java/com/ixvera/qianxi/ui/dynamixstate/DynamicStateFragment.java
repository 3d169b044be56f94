/*
 * Lists dynamics in three tabs and lets the user follow, open or act on an entry. Tapping a tab
 * sets the state field, builds a fresh adapter and refresh listener on that tab's list, shows that
 * list and highlights its label. Refresh and paging go through DynamicStatePresenter with page
 * size 10 and the stored location, and results come back in getDynamicState. A successful
 * follow-or-give and a type 19 MessageEvent both reload page 1 for the current state.
 */
package com.ixvera.qianxi.ui.dynamixstate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.AppConfig;
import com.ixvera.qianxi.base.BaseFragment;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.dialog.SelectMoreTypePop;
import com.ixvera.qianxi.ui.dynamixstate.activity.DynamicDetailsActivity;
import com.ixvera.qianxi.ui.dynamixstate.adapter.DynamicStateAdapter;
import com.ixvera.qianxi.ui.dynamixstate.bean.CommentListBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicDetailsBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicStateBean;
import com.ixvera.qianxi.ui.dynamixstate.presenter.DynamicStatePresenter;
import com.ixvera.qianxi.ui.dynamixstate.presenter.DynamicStateView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.ixvera.widget.utils.ProgressUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feed of dynamics with three tabs, each with its own list. state "1", "2" or "3" names the
 * current tab; loaded results go to the list of the tab they were requested for.
 */
public class DynamicStateFragment extends BaseFragment implements DynamicStateView, View.OnClickListener {
    /**
     * The first tab's list is looked up by id in initViewsAndEvents rather than bound, so it is
     * null until that method runs.
     */
    private CustomRecyclerView rlyDynamicState;

    @BindView(R.id.rly_dynamic_state_xd)
    CustomRecyclerView rlyXinDong;
    @BindView(R.id.rly_dynamic_state_yx)
    CustomRecyclerView rlyYiXing;
    @BindView(R.id.tv_fujin)
    TextView tvFuJin;
    @BindView(R.id.tv_xindong)
    TextView tvXinDong;
    @BindView(R.id.tv_yiixng)
    TextView tvYiXing;

    /**
     * Replaced on every setData call; the click listeners read rows through this field at the
     * moment of the click.
     */
    private DynamicStateAdapter stateAdapter;
    private DynamicStatePresenter presenter;
    /**
     * Set to the tapped row when a follow-or-give request starts.
     */
    private int postion;

    /**
     * Read by every request; getDynamicState picks the target list by the request's state.
     */
    String state = "1";
    private SelectMoreTypePop mSelectMoreTypePop;


    @Override
    protected boolean isUseEventBus() {
        return true;
    }
    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // Only the first tab is set up here; the other two lists keep the visibility from the
        // layout until a tab is tapped.
        rlyDynamicState = rootView.findViewById(R.id.rly_dynamic_state);

        presenter = new DynamicStatePresenter(this, getActivity());
        tvFuJin.setOnClickListener(this);
        tvXinDong.setOnClickListener(this);
        tvYiXing.setOnClickListener(this);
        mSelectMoreTypePop = new SelectMoreTypePop(mActivity);
        setData(rlyDynamicState, "1");
        rlyDynamicState.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first list and hides the other two with GONE, so they take no space.
     */
    public void setGon(CustomRecyclerView shownList, CustomRecyclerView hiddenList1, CustomRecyclerView hiddenList2) {

        shownList.setVisibility(View.VISIBLE);
        hiddenList1.setVisibility(View.GONE);
        hiddenList2.setVisibility(View.GONE);
    }

    /**
     * Each call attaches a new adapter and a new refresh listener to the given list. The listener
     * sends the state passed here, not the field.
     */
    public void setData(CustomRecyclerView list, String state) {
        stateAdapter = new DynamicStateAdapter("1",mActivity);
        // Handles taps on child views of a row: the follow button, the more menu, and the avatar
        // or row body.
        stateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DynamicStateBean.DetaBeans.DataBean item = stateAdapter.getData().get(position);
                switch (view.getId()) {

                    case R.id.rl_xindong:
                        // Acting requires the logged-in user's is_cert to equal "1"; otherwise
                        // only a toast is shown. The progress dialog shown here is closed in
                        // putUserFollowOrGive.
                        if (AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                            postion = position;
                            ProgressUtils.showDialog(mActivity, "");
                        presenter.putUserFollowOrGive(item.getUser_id(), "1", "1");

                        } else {
                            ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                        }
                                                break;
                    case R.id.img_more:

                        if (AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                            // Opens the shared popup below the tapped view, shifted 10 px left and
                            // 20 px up.
                            mSelectMoreTypePop.showAsDropDown(view, -10, -20);
                        } else {
                            ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                        }



                        break;
                    case R.id.li_layout:
                    // Both ids fall through to the same handling as a tap on the whole row below.
                    case R.id.img_user_photo:
                        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                        intent.putExtra("aid", item.getAid());
                        intent.putExtra("user_id", item.getUser_id());
                        startActivity(intent);
                        break;
                }

            }
        });

        stateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                DynamicStateBean.DetaBeans.DataBean item = stateAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                intent.putExtra("aid", item.getAid());
                intent.putExtra("user_id", item.getUser_id());
                startActivity(intent);

            }
        });

        list.setAdapter(stateAdapter);
        list.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int curPage) {
                // refresh and load send the same request and differ only in curPage; for example,
                // curPage 2 sends "2" with page size "10", and the coordinates are sent in their
                // string form.
                presenter.getDynamicSate(state, curPage + "", "10", AppConfig.locationLat + "", AppConfig.locationLng + "");
            }

            @Override
            public void load(int curPage) {
                presenter.getDynamicSate(state, curPage + "", "10", AppConfig.locationLat + "", AppConfig.locationLng + "");
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dynamic_state;

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void getDynamicState(DynamicStateBean bean) {
        // Only code 1 is handled; any other code changes no list and shows nothing.
        if (bean.code == 1) {
            List<DynamicStateBean.DetaBeans.DataBean> data = bean.getData().getData();
            // An empty page still goes to finishRefresh after the toast.
            if (data.size() <= 0) {
                toast("暂无数据");
            }
            // Routed by the state carried in the response, not by the current state field, so a
            // reply reaches the list of the state it carries even after the user has switched
            // tabs. A state outside "1" to "3" is dropped.
            switch (bean.state) {
                case "1":
                    rlyDynamicState.finishRefresh(data);
                    break;
                case "2":
                    rlyXinDong.finishRefresh(data);
                    break;
                case "3":
                    rlyYiXing.finishRefresh(data);
                    break;

            }

        }
    }

    /**
     * Only getDynamicState and putUserFollowOrGive act on presenter results in this fragment; the
     * other callbacks have empty bodies.
     */
    @Override
    public void getUserDynamicSate(DynamicStateBean response) {

    }

    @Override
    public void getDynaicCommentlist(MyBaseResponse<CommentListBean> response) {

    }

    @Override
    public void putGoCommentDynamic(BaseResponse response) {

    }

    @Override
    public void putDynamicOrComment(BaseResponse response) {

    }

    @Override
    public void getDynamicDetails(MyBaseResponse<DynamicDetailsBean> response) {

    }

    @Override
    public void putUserFollowOrGive(BaseResponse response) {
        // On success, page 1 of whichever tab is current is reloaded; the toast and the dialog
        // dismissal run whatever the code.
        if (response.code == 1) {
            presenter.getDynamicSate(state, "1", "10", AppConfig.locationLat + "", AppConfig.locationLng + "");
        }
        showToast(response.msg);
        ProgressUtils.dissDialog();    }

    @Override
    public void putDeleteDynamic(BaseResponse response) {

    }

    @Override
    public void putCollectDynamic(BaseResponse response) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messge(MessageEvent messageEvent) {
        // Type 19 reloads page 1 of the current tab and other types are ignored; ThreadMode.MAIN
        // delivers the event on the main thread.
        if (messageEvent.getType() == 19) {
            presenter.getDynamicSate(state, "1", "10", AppConfig.locationLat + "", AppConfig.locationLng + "");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each tab sets state first, then rebuilds its list, shows it and highlights its
            // label; for example, tv_xindong sets "2", attaches a new adapter to rlyXinDong and
            // hides the other two lists.
            case R.id.tv_fujin:// 附近
                state = "1";
                setData(rlyDynamicState, "1");
                setGon(rlyDynamicState, rlyXinDong, rlyYiXing);
                setBackground(tvFuJin, tvXinDong, tvYiXing);
                break;
            case R.id.tv_xindong:
                state = "2";

                setData(rlyXinDong, "2");
                setGon(rlyXinDong, rlyDynamicState, rlyYiXing);
                setBackground(tvXinDong, tvFuJin, tvYiXing);
                break;
            case R.id.tv_yiixng:
                state = "3";

                setData(rlyYiXing, "3");
                setGon(rlyYiXing, rlyDynamicState, rlyXinDong);
                setBackground(tvYiXing, tvFuJin, tvXinDong);
                break;
        }
    }


    /**
     * The first label gets the tv_bg background with white text; the other two lose their
     * background and turn black.
     */
    public void setBackground(TextView textView, TextView textView1, TextView textView2) {
        textView.setBackground(getResources().getDrawable(R.drawable.tv_bg));
        textView.setTextColor(getResources().getColor(R.color.white));

        textView1.setBackground(null);
        textView1.setTextColor(getResources().getColor(R.color.black));

        textView2.setBackground(null);
        textView2.setTextColor(getResources().getColor(R.color.black));
    }
}
