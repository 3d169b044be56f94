/*
 * Shows a paged list for one of two message kinds, chosen by the "type" extra, and opens the
 * related dynamic post when a row is tapped. The activity builds a CommentMyPresenter with itself
 * as the CommentMyView. The list view asks for pages through its refresh listener, and the
 * presenter answers through getCommentMyList, which passes each page on to the list.
 */
package com.ixvera.qianxi.ui.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.dynamixstate.activity.DynamicDetailsActivity;
import com.ixvera.qianxi.ui.dynamixstate.adapter.CommentMyAdapter;
import com.ixvera.qianxi.ui.message.bean.CommentMyBean;
import com.ixvera.qianxi.ui.message.presenter.CommentMyPresenter;
import com.ixvera.qianxi.ui.message.presenter.CommentMyView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity implements CommentMyView {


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
    private CommentMyAdapter commentMyAdapter;
    private ArrayList<String>commentList=new ArrayList<>();

    private CommentMyPresenter presenter;

    /**
     * Raw "type" extra: "1" selects the first title and request kind "5", and any other value
     * selects the second title and kind "6". It must be set before initViewsAndEvents runs,
     * because that method and both list listeners read it.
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

        if (type.equals("1")){
            centerTitle.setText("评论我的");
        }else {
            centerTitle.setText("收到的赞");
        }
        presenter = new CommentMyPresenter(this, mActivity);
        // The adapter gets the same type string, so the screen title, the request kind and the row
        // layout all follow one value.
        commentMyAdapter = new CommentMyAdapter(type);
        rvContent.setAdapter(commentMyAdapter);
        commentMyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the bean at the tapped position from the adapter's current data. The
                // source id goes out as the "aid" extra and the author id as "user_id".
                CommentMyBean.DataBean dataBean = commentMyAdapter.getData().get(position);
                Intent intent = new Intent(mActivity, DynamicDetailsActivity.class);
                intent.putExtra("aid",dataBean.getSource_id());
                intent.putExtra("user_id",dataBean.getUser_id());
                startActivity(intent);
            }
        });
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                // Refresh and load send the same request, and only the page number supplied by the
                // list view differs. Example: type "1" with page 2 sends ("5", "2", "10").
                presenter.getCommentMyList(type.equals("1")?"5":"6", page + "", "10");
            }

            @Override
            public void load(int page) {
                presenter.getCommentMyList(type.equals("1")?"5":"6", page + "", "10");
            }
        }, true);
    }


    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }


    @Override
    public void getCommentMyList(MyBaseResponse<CommentMyBean> response) {
        if (response.code == 1) {
            rvContent.finishRefresh(response.data.getData());
        }
    }
}
