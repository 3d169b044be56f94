/*
 * Shows top-level comments, each row holding its own nested, non-scrolling list of replies drawn
 * by CommentAdapter's companion CommentChildAdapter. convert fills the row text, avatar, author
 * tag and like icon, and uses the item's show flag to choose between the replies and a reply-count
 * label. It builds a fresh child adapter for the row. Reply and like taps inside the nested list
 * are handled here: a like flips the reply's state and count locally, then both kinds of tap are
 * reported through GetData with parent and child positions.
 */
package com.ixvera.qianxi.ui.dynamixstate.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.dynamixstate.bean.CommentListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentAdapter extends CommonQuickAdapter<CommentListBean.DataBean> {
    /**
     * Holds the nested list of whichever row was bound last; convert reassigns it on every bind.
     */
    private RecyclerView rlyChildComment;
    private Activity mActivity;
    private GetData getData;

    /**
     * Compared with each comment's user id to show the author tag; it must be non-null because
     * equals is called on it.
     */
    private String user_id;
    private int childPostion;

    public CommentAdapter(Activity mActivity, String user_id) {
        super(R.layout.rly_comment_item);
        this.mActivity = mActivity;
        this.user_id = user_id;
        // Taps on these parent-row views go to the listener the owner sets on this adapter, not to
        // code in this class.
        addChildClickViewIds(R.id.tv_huifu, R.id.rl_comment_dianzan, R.id.tv_all);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListBean.DataBean item) {
        // The reply list must be non-null; its size fills the count label, and an empty list hides
        // the label.
        final List<CommentListBean.DataBean.ChildBean> child = item.getChild();
        holder.setText(R.id.tv_comment, item.getContent())
                .setText(R.id.tv_user_name, item.getUser_nickname())
                .setText(R.id.tv_comment_time, item.getTime())
                .setText(R.id.tv_danzan_count, item.getGive_number());
        rlyChildComment = holder.findView(R.id.rly_child_comment);
        RoundedImageView imgUserPhoto = holder.findView(R.id.img_user_photo);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, imgUserPhoto);
        holder.getView(R.id.view_lin).setVisibility(View.VISIBLE);
        TextView tvAll = holder.findView(R.id.tv_all);
        if (user_id.equals(item.getUser_id())) {
            holder.getView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_author).setVisibility(View.GONE);
        }

        if (child.size() > 0) {
            tvAll.setVisibility(View.VISIBLE);
            tvAll.setText("查看全部" + child.size() + "条评论");
        } else {
            tvAll.setVisibility(View.GONE);
        }
        // isShow overrides the label visibility set above. Expanded rows show the nested list and
        // hide the label; collapsed rows hide the list and show the label if there are replies.
        if (item.isShow()) {
            rlyChildComment.setVisibility(View.VISIBLE);
            tvAll.setVisibility(View.GONE);
        } else {
            rlyChildComment.setVisibility(View.GONE);
            tvAll.setVisibility(child.size() > 0 ? View.VISIBLE : View.GONE);
        }

        // A new child adapter and layout manager per bind, so a recycled row shows only this
        // comment's replies and listener.
        final CommentChildAdapter childAdapter = new CommentChildAdapter(mActivity, user_id);
        LinearLayoutManager linear = new LinearLayoutManager(mActivity) {
            //重写方法，实现不能滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlyChildComment.setLayoutManager(linear);
        rlyChildComment.setAdapter(childAdapter);
        childAdapter.addNewData(child);
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommentListBean.DataBean.ChildBean childBean = childAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_huifu:
                        if (getData != null) {
                            // getItemPosition(item) runs at click time, so the parent index
                            // reflects the row's current place in the list.
                            getData.getChlidPostion(getItemPosition(item), position);
                        }
                        break;
                    case R.id.rl_comment_dianzan:
                        // Local toggle: is_give "0" with count "5" becomes "1" and "6", and any
                        // other is_give returns to "0" and subtracts one. parseInt throws
                        // NumberFormatException if the count is not a plain integer.
                        if ("0".equals(childBean.getIs_give())) {
                            childBean.setIs_give("1");
                            childBean.setGive_number((Integer.parseInt(childBean.getGive_number()) + 1) + "");
                        } else {
                            childBean.setIs_give("0");
                            childBean.setGive_number((Integer.parseInt(childBean.getGive_number()) - 1) + "");
                        }
                        // Redraws the nested list so the new icon and count show before the owner
                        // is told.
                        childAdapter.notifyDataSetChanged();
                        if (getData != null) {
                            getData.getChlidPostionDianZan(getItemPosition(item), position);
                        }
                        break;
                }
            }
        });
        ImageView img_comment_dianzan = holder.getView(R.id.img_comment_dianzan);
        // is_give "0" picks the unliked icon and any other value the liked one; a null is_give
        // throws here.
        if (item.getIs_give().equals("0")) {
            img_comment_dianzan.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_user_dianzan));
        } else {
            img_comment_dianzan.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_zan_yes));
        }
    }

    public void setGetData(GetData getData) {
        this.getData = getData;
    }

    /**
     * Callback to the owning screen: the first method fires for a reply tap, the second after a
     * like was toggled locally. Both receive the parent row index and the reply index within it.
     */
    public interface GetData {

        void getChlidPostion(int parentPosition, int childPosition);

        void getChlidPostionDianZan(int parentPosition, int childPosition);
    }
}
