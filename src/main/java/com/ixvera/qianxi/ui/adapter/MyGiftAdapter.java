/*
 * Shows gift rows with image, name, count and the user's nickname; type, fixed at construction,
 * decides for every row whether li_gif is shown.
 */
package com.ixvera.qianxi.ui.adapter;

import android.widget.ImageView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.MyGiftBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyGiftAdapter extends CommonQuickAdapter<MyGiftBean.DataBean> {
    private ImageView imgPhoto;
    private int type;

    public MyGiftAdapter(int type) {
        super(R.layout.item_gift_list2);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftBean.DataBean item) {
        imgPhoto = helper.findView(R.id.iv_img);
        ImageLoader.loadNetImage(getContext(), item.getImage(), imgPhoto);
        // The count is prefixed, so num 3 shows as "x3".
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, "x" + item.getNum())
                .setText(R.id.user_name, item.getUser_nickname());
        // setGone with true hides li_gif, so type 1 hides it and any other type shows it.
        helper.setGone(R.id.li_gif, type == 1);
    }
}
