/*
 * Fills each rly_setting_item row from a MinBean with an icon and a type name, and sends taps on
 * rl_item to the child-click listener.
 */
package com.ixvera.qianxi.ui.adapter;

import android.widget.ImageView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.MinBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ItemAdapter extends CommonQuickAdapter<MinBean> {

    public ItemAdapter() {
        super(R.layout.rly_setting_item);
        addChildClickViewIds(R.id.rl_item);
    }

    private ImageView imgPhoto;

    @Override
    protected void convert(BaseViewHolder helper, MinBean item) {
        imgPhoto = helper.findView(R.id.img_photo);
        // The photo value becomes an Integer, which Glide treats as a drawable resource id, not a
        // URL.
        Glide.with(getContext()).load(Integer.valueOf(item.getPhoto())).into(imgPhoto);
        helper.setText(R.id.tv_type_name, item.getTypeName());
    }
}
