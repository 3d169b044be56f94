/*
 * Shows each EmotionClassBean.DataBean as an emotion_class_item row, with its title as text and
 * its image loaded through Glide into a rounded image view.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.EmotionClassBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class EmotionClassAdapter extends CommonQuickAdapter<EmotionClassBean.DataBean> {

    public EmotionClassAdapter() {
        super(R.layout.emotion_class_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmotionClassBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RoundedImageView imageView = helper.getView(R.id.iv_photo);
        // Glide is tied to the adapter's context, and into() replaces any earlier load on this
        // view, so a recycled row does not keep a stale picture.
        Glide.with(getContext()).load(item.getImage()).into(imageView);
    }
}
