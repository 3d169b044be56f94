/*
 * Binds each gift entry to one row of the gift list layout, showing its name, its network image
 * and its coin value followed by a fixed text suffix. Selection is shown only through the row
 * background, so the code that flips isChose() must refresh the row.
 */
package com.ixvera.qianxi.dialog.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.message.bean.GiftBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GiftListAdapter extends CommonQuickAdapter<GiftBean.DataInfo> {

    public GiftListAdapter() {
        super(R.layout.item_gift_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftBean.DataInfo item) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        LinearLayout llytItem = holder.getView(R.id.llyt_item);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPrice = holder.getView(R.id.tv_price);
        tvName.setText(item.getName());
        ImageLoader.loadNetImage(getContext(), item.getImage(), ivImg);
        tvPrice.setText(item.getCoin() + "\u4edf\u50d6\u5e01");
        // Both branches set a background because rows are reused and would otherwise keep another
        // item's highlight.
        if (item.isChose()) {
            llytItem.setBackgroundResource(R.drawable.ic_gift_select);
        } else {
            llytItem.setBackgroundResource(R.color.transparent);
        }
    }
}
