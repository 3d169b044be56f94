/*
 * Shows a paged list of users for one of two kinds, chosen by the "type" extra. A row tap opens
 * that user's home page, and a button inside a row sends a follow action. The list view's refresh
 * listener asks UserListPresenter for pages, and getUserList passes each page back to the list. A
 * successful putUserFollowOrGive requests page 1 again.
 */
package com.ixvera.qianxi.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.home.activity.UserHomePageActivity;
import com.ixvera.qianxi.ui.message.adapter.UserListAdapter;
import com.ixvera.qianxi.ui.message.bean.UserListBean;
import com.ixvera.qianxi.ui.message.presenter.UserListPresenter;
import com.ixvera.qianxi.ui.message.presenter.UserListView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class UserListActivity extends BaseActivity implements UserListView {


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
    @BindView(R.id.rv_content)
    CustomRecyclerView rvContent;
    private UserListAdapter userListAdapter;
    private ArrayList<String>userList=new ArrayList<>();

    private UserListPresenter presenter;

    /**
     * Raw "type" extra: "1" selects the first title and list kind "3", and anything else selects
     * the second title and kind "4". It must be set before initViewsAndEvents, which reads it
     * along with the listeners.
     */
    private String type;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is created before any listener that calls it is attached.
        presenter = new UserListPresenter(this, mActivity);
        if (type.equals("1")){
            centerTitle.setText("粉丝");
        }else {
            centerTitle.setText("心动");
        }
        userListAdapter = new UserListAdapter();
        rvContent.setAdapter(userListAdapter);
        userListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                UserListBean.DataBean dataBean = userListAdapter.getData().get(position);
                // Only the rl_xindong child sends the action, and other child clicks in the row do
                // nothing. The row's user id is sent with two fixed "1" arguments.
                if (view.getId() == R.id.rl_xindong) {
                    presenter.putUserFollowOrGive(dataBean.getUser_id(), "1", "1");
                }
            }
        });
        // A tap anywhere else on the row opens the home page, passing the row's user id as
        // "user_id".
        userListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                UserListBean.DataBean dataBean = userListAdapter.getData().get(position);
                Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                intent.putExtra("user_id",dataBean.getUser_id());
                startActivity(intent);
            }
        });
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                // Refresh and load send the same request with the page supplied by the list view.
                // For example, type "2" with page 3 sends ("4", "3", "10").
                presenter.getUserList(type.equals("1")?"3":"4", page + "", "10");
            }

            @Override
            public void load(int page) {
                presenter.getUserList(type.equals("1")?"3":"4", page + "", "10");
            }
        }, true);
    }


    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    public void getUserList(MyBaseResponse<UserListBean> response) {
        if (response.code == 1) {
            rvContent.finishRefresh(response.data.getData());
        }
    }

    @Override
    public void putUserFollowOrGive(BaseResponse response) {
        if (response.code == 1) {
            presenter.getUserList(type.equals("1")?"3":"4", 1+"", "10");
        }
    }
}
