/*
 * Lists a user's making-friends items in a paged list, opens an item's image when it is tapped,
 * and deletes an item when user_show is "1". The fragment creates a MakingFrendsPresenter with
 * itself as the view. Refresh and load events from rvContent call presenter.getUserMakingFrends,
 * and the reply returns through getUserMakingFrends into rvContent.finishRefresh. A delete goes
 * out through presenter.putDeleteMakingFriends, and a successful reply reloads page 1. user_id and
 * user_show come from the arguments that getInstance stores, and onCreate reads them back.
 */
package com.ixvera.qianxi.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseFragment;
import com.ixvera.qianxi.ui.home.adapter.MakingFrieddsAdapter;
import com.ixvera.qianxi.ui.home.bean.MakingFriendsBean;
import com.ixvera.qianxi.ui.home.presenter.MakingFrendsPresenter;
import com.ixvera.qianxi.ui.home.presenter.MakingFrendsView;
import com.ixvera.qianxi.util.LookPigPhoto;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class UserMakingFriendsFragment extends BaseFragment implements MakingFrendsView {

    /**
     * Assigned by UserMakingFriendsFragment_ViewBinding. It is null until that binding runs and is
     * null again after unbind.
     */
    @BindView(R.id.rv_content)
    CustomRecyclerView rvContent;

    private MakingFrieddsAdapter frieddsAdapter;

    ArrayList<String> userList = new ArrayList<>();

    private int mType = 0;
    private String user_id;
    private String user_show;
    private int mTypePage = 0;
    private MakingFrendsPresenter presenter;

    /**
     * All state comes from these arguments, held in fields and also in the fragment's arguments,
     * so that a fragment the system recreates reads them back in onCreate. Use getInstance to set
     * user, type and page type.
     */
    private UserMakingFriendsFragment(int mType, int mTypePage, String userId, String userShow) {
        this.mType = mType;
        this.mTypePage = mTypePage;
        this.user_id = userId;
        this.user_show = userShow;
        Bundle bundle = new Bundle();
        bundle.putInt("mType", mType);
        bundle.putInt("mTypePage", mTypePage);
        bundle.putString("user_id", userId);
        bundle.putString("user_show", userShow);
        setArguments(bundle);
    }

    /**
     * Android recreates fragments through this public no-argument constructor. The fields then
     * hold their defaults (0 and null) until onCreate copies the arguments bundle back into them.
     */
    public UserMakingFriendsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives 0 from getInt and null from getString, the same values the fields
        // hold by default.
        if (getArguments() != null) {
            mType = getArguments().getInt("mType");
            mTypePage = getArguments().getInt("mTypePage");
            user_id = getArguments().getString("user_id");
            user_show = getArguments().getString("user_show");
        }
    }

    public static UserMakingFriendsFragment getInstance(int mType, int mTypePage, String userId, String userShow) {
        return new UserMakingFriendsFragment(mType, mTypePage, userId, userShow);
    }

    /**
     * Replaces both type values, then resets the list to page 1 and asks it to refresh. rvContent
     * must already be bound, because the field is null before the binding runs.
     */
    public void setData(int type, int mTypePage) {
        this.mType = type;
        this.mTypePage = mTypePage;
        rvContent.iniRefresh(1);
        rvContent.getRefreshView().autoRefresh();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_making_friends;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The presenter keeps this fragment as its view and mActivity as its request context, so
        // every reply arrives in one of the MakingFrendsView methods below.
        presenter = new MakingFrendsPresenter(this, mActivity);
        // The adapter receives the current user_show reference once. Assigning user_show later
        // does not reach the adapter.
        frieddsAdapter = new MakingFrieddsAdapter(user_show);
        rvContent.setAdapter(frieddsAdapter);
        frieddsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the tapped item's image goes into the preview list, so it opens at index 0.
                MakingFriendsBean.DataBean.DatesBean datesBean = frieddsAdapter.getData().get(position);
                ArrayList<String> list = new ArrayList<>();
                list.add(datesBean.getImage());
                LookPigPhoto.showPhoto(getContext(), 0, list);
            }
        });
        frieddsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only a tap on iv_delete is handled, and only when user_show is exactly "1". The
                // item's aid goes to the presenter, which sends it under the key meet_id.
                MakingFriendsBean.DataBean.DatesBean datesBean = frieddsAdapter.getData().get(position);
                if (view.getId() == R.id.iv_delete) {
                    if (user_show.equals("1")) {
                        presenter.putDeleteMakingFriends(datesBean.getAid());
                    }
                }
            }
        });
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int index) {
                // Refresh and load both request page index with 10 rows. For example, load(3)
                // sends page "3" and list_rows "10". rvContent decides which index each call gets.
                presenter.getUserMakingFrends(user_id, index + "", "10");
            }

            @Override
            public void load(int index) {
                presenter.getUserMakingFrends(user_id, index + "", "10");
            }
        }, true);
    }

    @Override
    public void getHomeList(String state, MakingFriendsBean data) {

    }

    @Override
    public void getUserMakingFrends(MakingFriendsBean data) {
        // Only a reply with code 1 hands the nested list to finishRefresh. Any other code makes no
        // call on rvContent.
        if (data.code == 1) {
            rvContent.finishRefresh(data.getData().getData());
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void putUserFollowOrGive(BaseResponse baseResponse) {

    }

    @Override
    public void putMakingFriendsDianzan(BaseResponse baseResponse) {

    }

    @Override
    public void putDeleteMakingFriends(BaseResponse baseResponse) {
        // After a successful delete, the list is fetched again from page "1" with 10 rows, and
        // that reply arrives through getUserMakingFrends. A reply with any other code shows no
        // toast and starts no reload.
        if (baseResponse.code == 1) {
            ToastUtils.show(mActivity, "删除成功");
            presenter.getUserMakingFrends(user_id, "1", "10");

        }
    }
}
