/*
 * Shows one user's posts in a paged, pull-to-refresh list and handles taps inside each row. The
 * list widget asks for a page through its refresh listener, and the presenter posts the request.
 * The result comes back through getUserDynamicSate, which either hands the rows to the list or
 * ends the load as failed. The user id and the user_show flag come from getInstance or, after
 * recreation, from the arguments; user_show decides which menu the more button opens.
 */
package com.ixvera.qianxi.ui.dynamixstate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseFragment;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.dialog.DeletePop;
import com.ixvera.qianxi.dialog.SelectMoreTypePop;
import com.ixvera.qianxi.dialog.presenter.DeleteView;
import com.ixvera.qianxi.ui.dynamixstate.activity.DynamicDetailsActivity;
import com.ixvera.qianxi.ui.dynamixstate.adapter.DynamicStateAdapter;
import com.ixvera.qianxi.ui.dynamixstate.bean.CommentListBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicDetailsBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicStateBean;
import com.ixvera.qianxi.ui.dynamixstate.presenter.DynamicStatePresenter;
import com.ixvera.qianxi.ui.dynamixstate.presenter.DynamicStateView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDynamicStateFragment extends BaseFragment implements DynamicStateView, DeleteView {

    private DynamicStateAdapter mAdapter;
    ArrayList<String> userList = new ArrayList<>();
    private int mType = 0;
    private int mTypePage = 0;
    private DynamicStatePresenter presenter;
    @BindView(R.id.rv_content)
    CustomRecyclerView rvContent;
    /**
     * user_id is the user whose posts are listed, and also the user followed from any row;
     * user_show equal to "1" makes the more button offer deletion.
     */
    private String user_id,user_show;

    /**
     * Instances come from getInstance. The values are kept in fields and also in the fragment's
     * arguments, from which onCreate reads them back when the system recreates the fragment.
     */
    private UserDynamicStateFragment(int type, int typePage,String user_id,String user_show) {
        mType = type;
        mTypePage = typePage;
        this.user_id = user_id;
        this.user_show = user_show;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("typePage", typePage);
        bundle.putString("user_id", user_id);
        bundle.putString("user_show", user_show);
        setArguments(bundle);
    }

    public UserDynamicStateFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mTypePage = getArguments().getInt("typePage");
            user_id = getArguments().getString("user_id");
            user_show = getArguments().getString("user_show");
        }
    }

    /**
     * Stores a new type and page, then restarts the list at page 1 with an automatic refresh. It
     * uses rvContent, which the view binding sets, so it may run only after the view has been
     * created.
     */
    public void setData(int type, int typePage) {
        mType = type;
        mTypePage = typePage;
        rvContent.iniRefresh(1);
        rvContent.getRefreshView().autoRefresh();
    }

    public static UserDynamicStateFragment getInstance(int type, int typePage,String user_id,String user_show) {
        return new UserDynamicStateFragment(type, typePage,user_id,user_show);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Type 17 requests page "1" with 10 rows, and the answer arrives in
     * getUserDynamicSate like any other page; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messge(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 17:
                presenter.getUserDynamicSate(user_id, "1", "10");
               break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_dynamic_state;


    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The fragment passes itself as the view, so each presenter result comes back to the
        // methods below.
        presenter = new DynamicStatePresenter(this, getActivity());
        mAdapter = new DynamicStateAdapter("2", mActivity);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean is looked up by adapter position before the switch, so every branch
                // acts on the tapped post.
                DynamicStateBean.DetaBeans.DataBean dataBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_more:
                        // A user_show of "1" opens a popup that can delete the post by its aid;
                        // any other value opens the other popup, shifted 10 left and 20 up from
                        // the button.
                        if (user_show.equals("1")){
                            DeletePop deletePop = new DeletePop(mActivity);
                            deletePop.setType_id(dataBean.getAid());
                            deletePop.showAsDropDown(view);
                        }else {
                            SelectMoreTypePop selectMoreTypePop = new SelectMoreTypePop(mActivity);
                            selectMoreTypePop.setType_id(dataBean.getAid(), "2");
                            selectMoreTypePop.showAsDropDown(view, -10, -20);
                        }
                        break;
                    case R.id.rl_xindong://关注
                        // Follows user_id, the listed user, not the row's author, with state "1"
                        // and type "1"; the reply is shown as a toast.
                        presenter.putUserFollowOrGive(user_id, "1", "1");
                        break;
                    case R.id.li_layout:
                        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                        intent.putExtra("aid", dataBean.getAid());
                        // The details screen gets the row's own author id rather than user_id.
                        intent.putExtra("user_id", dataBean.getUser_id());
                        startActivity(intent);
                        break;

                }
            }
        });

        rvContent.setAdapter(mAdapter);
        // Refresh and load send the same request and differ only in the page number the widget
        // passes in; every page asks for 10 rows.
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                presenter.getUserDynamicSate(user_id, page + "", "10");
            }

            @Override
            public void load(int page) {
                presenter.getUserDynamicSate(user_id, page + "", "10");
            }


        }, true);
    }

    @Override
    public void getUserDynamicSate(DynamicStateBean bean) {
        // Only code 1 fills the list. Any other code leaves the list untouched and ends the
        // refresh or load.
        if (bean.code == 1) {
            // The same call ends both a refresh and a load; the rows are taken from the data list
            // inside the response's data.
            rvContent.finishRefresh(bean.getData().getData());
        } else {
            rvContent.finishFail();
        }
    }

    /**
     * This fragment only requests a user's posts and a follow, so the callbacks for the other
     * requests are left empty.
     */
    @Override
    public void getDynamicState(DynamicStateBean bean) {

    }

    @Override
    public void getDynamicDetails(MyBaseResponse<DynamicDetailsBean> response) {

    }

    @Override
    public void putUserFollowOrGive(BaseResponse response) {
        // The server message is shown whatever the response code.
        ToastUtils.show(mActivity, response.msg);
    }

    @Override
    public void getDynaicCommentlist(MyBaseResponse<CommentListBean> response) {

    }

    @Override
    public void putCollectDynamic(BaseResponse response) {

    }

    @Override
    public void putGoCommentDynamic(BaseResponse response) {

    }

    @Override
    public void putDynamicOrComment(BaseResponse response) {

    }

    @Override
    public void putDeleteDynamic(BaseResponse response) {

    }

    /**
     * Nothing is done with DeleteView's result in this fragment.
     */
    @Override
    public void delete(BaseResponse baseResponse) {

    }
}
