/*
 * Shows one invited user per row: nickname, mobile, total spending and invitation time with their
 * Chinese labels, an avatar with a default header fallback, a role label, a sex icon and a
 * certification flag. Each code arrives as a string and is matched by exact text.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.MyInviteListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyInviteListAdapter extends CommonQuickAdapter<MyInviteListBean.DataBean> {
    public MyInviteListAdapter() {
        super(R.layout.item_my_invite_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getUser_nickname()).setText(R.id.tv_all_consumption, "总消费:" + item.getMoney()).setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_invite_time, "邀请时间:" + item.getInvitation_time());
        RoundedImageView imageView = helper.getView(R.id.img_header);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, imageView);
        // user_type picks the label: "0" hides it, and "1", "2" and "3" show it with the
        // matchmaker, physical store and partner text. Any other code changes neither the label's
        // visibility nor its text.
        switch (item.getUser_type()) {
            case "0":
                helper.setGone(R.id.tv_label, true);
                break;
            case "1":
                helper.setGone(R.id.tv_label, false).setText(R.id.tv_label,"红娘");
                break;
            case "2":
                helper.setGone(R.id.tv_label, false).setText(R.id.tv_label,"实体店");
                break;
            case "3":
                helper.setGone(R.id.tv_label, false).setText(R.id.tv_label,"合伙人");
                break;
        }
        ImageView imgSex = helper.getView(R.id.img_sex);
        // A sex value of "1" gets icon_nan, and every other value gets icon_nv.
        if (item.getSex().equals("1")){
            imgSex.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_nan));
        }else {
            imgSex.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_nv));
        }
        ImageView imgFlag = helper.getView(R.id.img_flag);
        // Only an is_cert value of "1" shows the flag; every other value hides it.
        if (item.getIs_cert().equals("1")){
            imgFlag.setVisibility(View.VISIBLE);
        }else {
            imgFlag.setVisibility(View.GONE);
        }
    }
}
