/*
 * Binds each DatesBean entry to a profile card: it shows "@" plus the nickname, distance, age,
 * like count and city, plus an optional height row. It loads the cover image with Glide and the
 * avatar through ImageLoader. The follow icon and the like icon reflect the entry's is_follow and
 * is_give flags.
 */
package com.ixvera.qianxi.ui.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.home.bean.MakingFriendsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyAdapter extends CommonQuickAdapter<MakingFriendsBean.DataBean.DatesBean> {

    private Activity mActivity;
    /**
     * userPhoto and imgUserPhoto are overwritten on every convert call, so they hold only the most
     * recently bound row's views.
     */
    private ImageView userPhoto;
    private RoundedImageView imgUserPhoto;

    public MyAdapter(Activity activity) {
        super(R.layout.fragment_user_photo);
        mActivity = activity;
        // Clicks on the follow, like, avatar and gift views go to the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.img_attention, R.id.img_give_a_like, R.id.img_user_photo, R.id.img_gift);
    }

    @Override
    protected void convert(BaseViewHolder holder, MakingFriendsBean.DataBean.DatesBean item) {

        userPhoto = holder.findView(R.id.user_photo);
        imgUserPhoto = holder.findView(R.id.img_user_photo);

        holder.setText(R.id.tv_user_name, "@" + item.getUser_nickname());

        holder.setText(R.id.tv_distance,item.getDistance());
        // The age gets the "岁" suffix, so an age of 25 shows as "25岁".
        holder.setText(R.id.tv_age, item.getAge() + "岁").setText(R.id.tv_give_a_like_num, item.getGive_number()).setText(R.id.tv_city, item.getCity());
        LinearLayout llShengao = holder.getView(R.id.li_shengao);
        // TextUtils.isEmpty treats null and "" alike. Both branches set visibility, so a recycled
        // row never keeps the previous item's height state.
        if (TextUtils.isEmpty(item.getHeight())) {
            llShengao.setVisibility(View.GONE);
        } else {
            llShengao.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_height, item.getHeight());
        }

        Glide.with(mActivity).load(item.getImage()).into(userPhoto);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, imgUserPhoto);

       ImageView imgGiveALike = holder.getView(R.id.img_give_a_like);

        // is_follow must be non-null. Only "0" shows the follow icon; any other value hides it.
        if (item.getIs_follow().equals("0")) {
            holder.findView(R.id.img_attention).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.img_attention).setVisibility(View.GONE);

        }


        // Only is_give "0" loads the unliked icon; any other value loads the liked one. Loading
        // into the same ImageView replaces the previous row's image.
        if (item.getIs_give().equals("0")) {
            Glide.with(mActivity).load(R.mipmap.icon_dian_zan).into(imgGiveALike);
        } else {
            Glide.with(mActivity).load(R.mipmap.icon_dianzan_a).into(imgGiveALike);
        }
    }
}
