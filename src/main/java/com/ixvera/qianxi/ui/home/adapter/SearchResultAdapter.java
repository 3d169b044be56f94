/*
 * Binds each SearchBean.DataBean result to a row with the name, "ID:" plus the id, age, city and
 * avatar. The VIP and certification badges are toggled from their flags, and the sex badge's icon
 * and background are chosen from the sex field.
 */
package com.ixvera.qianxi.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.home.bean.SearchBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchResultAdapter extends CommonQuickAdapter<SearchBean.DataBean> {

    public SearchResultAdapter() {
        super(R.layout.item_search_result);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBean.DataBean item) {

        // An id of 1024 shows as "ID:1024". The city shown comes from register_city.
        baseViewHolder.setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_id, "ID:" + item.getId())
                .setText(R.id.tv_age, item.getAge())
                .setText(R.id.tv_user_address, item.getRegister_city());
        RelativeLayout rlSex = baseViewHolder.getView(R.id.rl_sex);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, baseViewHolder.getView(R.id.img_header));
        ImageView imgSex = baseViewHolder.getView(R.id.img_sex);

        ImageView imgAuth = baseViewHolder.getView(R.id.img_auth);
        ImageView imgVip = baseViewHolder.getView(R.id.img_vip);
        // vip must be non-null. Only "1" shows the badge, and both branches set visibility so a
        // recycled row doesn't keep the previous badge.
        if(item.getVip().equals("1")){
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.GONE);
        }
        // The same rule applies to is_cert: "1" shows the certification badge and any other value
        // hides it.
        if(item.getIs_cert().equals("1")){
            imgAuth.setVisibility(View.VISIBLE);
        } else {
            imgAuth.setVisibility(View.GONE);
        }
        // Only "2" selects the woman icon with tv_bg_9. Every other value, including "1" or "",
        // falls to the man icon with tv_bg_10.
        if (item.getSex().equals("2")) {
            //女
            imgSex.setImageResource(R.mipmap.ic_woman_white);
            rlSex.setBackground(getContext().getResources().getDrawable(R.drawable.tv_bg_9));
        } else {
            imgSex.setImageResource(R.mipmap.ic_man_white);
            rlSex.setBackground(getContext().getResources().getDrawable(R.drawable.tv_bg_10));
        }

    }
}
