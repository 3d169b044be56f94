/*
 * Shows images from URL strings; with type "2" each cell also shows the img_vido marker over the
 * image.
 */
package com.ixvera.qianxi.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PhotoAdapter extends CommonQuickAdapter<String> {

    private ImageView imgPhoto;
    private ImageView imgVido;
    private String type;

    public PhotoAdapter(String type) {
        super(R.layout.item_photo);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        imgPhoto = helper.findView(R.id.img_photo);
        Glide.with(getContext()).load(item).into(imgPhoto);
        // Type is fixed per adapter, so every cell gets the same result; other types leave
        // img_vido as the layout defines it.
        if (type.equals("2")){
            imgVido = helper.findView(R.id.img_vido);
            imgVido.setVisibility(View.VISIBLE);
        }

    }
}
