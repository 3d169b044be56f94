/*
 * Draws one reply inside a comment's nested list, reusing the top-level comment row layout but
 * revealing the reply header (li_user_layout) and the name of the user being answered. Only the
 * reply and like views are registered for child clicks; CommentAdapter attaches the listener and
 * handles those taps.
 */
package com.ixvera.qianxi.ui.dynamixstate.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.dynamixstate.bean.CommentListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentChildAdapter extends CommonQuickAdapter<CommentListBean.DataBean.ChildBean> {

    private Activity mActivity;

    /**
     * Compared with each reply's user id to show the author tag, so it must be non-null.
     */
    private String user_id;

    public CommentChildAdapter(Activity mActivity, String user_id) {
        super(R.layout.rly_comment_item);
        addChildClickViewIds(R.id.tv_huifu, R.id.rl_comment_dianzan);
        this.mActivity = mActivity;
        this.user_id = user_id;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListBean.DataBean.ChildBean item) {
        holder.setText(R.id.tv_comment, item.getContent());
        holder.findView(R.id.li_user_layout).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_user_name, item.getUser_nickname())
                .setText(R.id.tv_hf2_user_name, item.getAnswer_user_nickname())
                .setText(R.id.tv_danzan_count, item.getGive_number())
                .setText(R.id.tv_comment_time, item.getTime());
        RoundedImageView imgUserPhoto = holder.findView(R.id.img_user_photo);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, imgUserPhoto);
        if (user_id.equals(item.getUser_id())) {
            holder.getView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_author).setVisibility(View.GONE);
        }

        ImageView img_comment_dianzan = holder.getView(R.id.img_comment_dianzan);
        // is_give "0" selects the unliked icon and anything else the liked one. CommentAdapter
        // flips this value on a tap and redraws the list.
        if (item.getIs_give().equals("0")) {
            img_comment_dianzan.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.icon_user_dianzan));
        } else {
            img_comment_dianzan.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_zan_yes));
        }

    }

}
