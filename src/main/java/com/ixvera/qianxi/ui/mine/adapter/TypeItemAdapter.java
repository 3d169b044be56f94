/*
 * Shows MinBean entries as tiles with a photo loaded through Glide and a type name. Taps on
 * rl_item are reported through the library's child click listener.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.MinBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TypeItemAdapter extends CommonQuickAdapter<MinBean> {

    private ImageView imgPhoto;
    public TypeItemAdapter() {
        super(R.layout.rly_type_item);
        // Without this registration, taps on rl_item would not reach the child click listener.
        addChildClickViewIds(R.id.rl_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinBean item) {
        imgPhoto = helper.findView(R.id.img_photo);
        Glide.with(getContext()).load(item.getPhoto()).into(imgPhoto);
        helper.setText(R.id.tv_type_name,item.getTypeName());
    }
}
