/*
 * Fills one rly_user_item row per UserListBean.DataBean with nickname, an "ID:"-prefixed user id,
 * city, age and avatar. It then switches badge icons and backgrounds from the bean's string flags.
 * Taps on rl_xindong are reported as child clicks, so the hosting screen handles the follow action
 * and this adapter only shows its state.
 */
package com.ixvera.qianxi.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.message.bean.UserListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserListAdapter extends CommonQuickAdapter<UserListBean.DataBean> {
    public UserListAdapter() {
        // Registering rl_xindong sends its clicks to the adapter's child-click listener rather
        // than to the row's item click.
        super(R.layout.rly_user_item);
        addChildClickViewIds(R.id.rl_xindong);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserListBean.DataBean item) {
        holder.setText(R.id.tv_user_name, item.getUser_nickname())
                .setText(R.id.tv_user_id, "ID:" + item.getUser_id())
                .setText(R.id.tv_address, item.getCity())
                .setText(R.id.tv_age, item.getAge());
        RoundedImageView imageView = holder.getView(R.id.img_user_photo);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, imageView);
        ImageView imgRenZheng = holder.getView(R.id.img_ren_zheng);
        ImageView imgVip = holder.getView(R.id.img_vip);
        ImageView imggender = holder.getView(R.id.img_nan);
        RelativeLayout liSex = holder.getView(R.id.li_sex);
        RelativeLayout rlXindong = holder.getView(R.id.rl_xindong);
        // Each flag counts as set only when it is the string "1". Views are shown or hidden in
        // both branches because a recycled row keeps the visibility an earlier item left.
        if (item.getVip().equals("1")) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.GONE);
        }
        if (item.getIs_cert().equals("1")) {
            imgRenZheng.setVisibility(View.VISIBLE);
        } else {
            imgRenZheng.setVisibility(View.GONE);
        }
        // Sex "2" picks the woman icon and tv_bg_9; every other value, including unknown ones,
        // gets the man icon and tv_bg_10.
        if (item.getSex().equals("2")) {
            imggender.setImageResource(R.mipmap.ic_woman_white);
            liSex.setBackground(getContext().getResources().getDrawable(R.drawable.tv_bg_9));
        } else {
            imggender.setImageResource(R.mipmap.ic_man_white);
            liSex.setBackground(getContext().getResources().getDrawable(R.drawable.tv_bg_10));
        }
        // Is_follow "1" gives the button the grey tv_bg_hui and the label 已心动; otherwise it gets
        // tv_bg_4 and 心动.
        if (item.getIs_follow().equals("1")) {
            rlXindong.setBackground(getContext().getResources().getDrawable(R.drawable.tv_bg_hui));
            holder.setText(R.id.bnt_xindong, "已心动");
        } else {
            rlXindong.setBackground(getContext().getResources().getDrawable(R.drawable.tv_bg_4));
            holder.setText(R.id.bnt_xindong, "心动");
        }
    }
}
