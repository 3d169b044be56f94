/*
 * Shows store matchmaking records: nickname, mobile, creation time, name, amount and address, plus
 * an avatar with a default header fallback and a sex icon. The layout's li_pinmglun and li_dainzan
 * sections are hidden on every row.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.StoreMatchmakingBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreMatchmakingAdapter extends CommonQuickAdapter<StoreMatchmakingBean.DataBean> {
    public StoreMatchmakingAdapter() {
        super(R.layout.item_store_matchmaking);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreMatchmakingBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getUser_nickname()).setText(R.id.tv_user_no, item.getMobile()).setText(R.id.tv_time, item.getCreate_time()).setText(R.id.tv_title, item.getName()).setText(R.id.tv_price, item.getMoney()).setText(R.id.tv_address, item.getAddress());
        // These sections are hidden unconditionally, so they never appear in this list.
        helper.setGone(R.id.li_pinmglun, true).setGone(R.id.li_dainzan, true);
        RoundedImageView imageView = helper.getView(R.id.img_header);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, imageView);
        ImageView sex = helper.getView(R.id.img_sex);
        // A sex value of "1" uses icon_nan, and all other values use icon_nv.
        if (item.getSex().equals("1")) {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_nan));
        } else {
            sex.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_nv));
        }

    }
}
