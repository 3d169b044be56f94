/*
 * Fills rows of CommentMyBean entries with the commenter's name, avatar and sex icon, the comment,
 * the related post text and image, and that post's comment and like counts. The type string chosen
 * at construction changes every row: "1" prefixes the comment text, and "2" hides the reply view.
 */
package com.ixvera.qianxi.ui.dynamixstate.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.message.bean.CommentMyBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentMyAdapter extends CommonQuickAdapter<CommentMyBean.DataBean> {

    /**
     * Fixed for the adapter's lifetime and compared with equals on every bind, so it must be
     * non-null.
     */
    private String type;

    public CommentMyAdapter(String type) {
        super(R.layout.rly_comment_my_item);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder holder, CommentMyBean.DataBean item) {
        holder.setText(R.id.tv_issue_time, item.getTime())
                .setText(R.id.tv_user_name, item.getUser_nickname())
                .setText(R.id.tv_title, type.equals("1") ? "@我:" + item.getContent() : item.getContent())
                .setText(R.id.tv_user_issue_magess, item.getAct_content())
                .setText(R.id.tv_pinglun_num, item.getComment_number())
                .setText(R.id.tv_dianzan_num, item.getGive_number());
        // Since type never changes, every row of a "2" adapter hides its reply view.
        if (type.equals("2")) {
            holder.getView(R.id.tv_reply).setVisibility(View.GONE);
        }

        RoundedImageView imgUserPhoto = holder.getView(R.id.img_user_photo);
        RoundedImageView imgPhoto = holder.getView(R.id.img_photo);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, imgUserPhoto);
        // The post image uses the same placeholder resource as the avatar.
        ImageLoader.loadNetImage(getContext(), item.getImage(), R.mipmap.ic_defalt_header, imgPhoto);

        ImageView imgSex = holder.getView(R.id.img_sex);
        // Sex "1" picks icon_nan and any other value icon_nv; a null sex throws here.
        if (item.getSex().equals("1")) {
            imgSex.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_nan));
        } else {
            imgSex.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_nv));
        }
    }
}
