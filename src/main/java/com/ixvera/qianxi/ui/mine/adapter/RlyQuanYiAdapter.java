/*
 * Shows MinBean entries as tiles with a photo and a type name. Taps on li_layout are reported
 * through the adapter's own OnClike callback, not through the library's child click mechanism.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.MinBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *
 * 我的权益的
 */
public class RlyQuanYiAdapter extends CommonQuickAdapter<MinBean> {

    private ImageView imgPhoto;
    public RlyQuanYiAdapter() {
        super(R.layout.rly_qunyi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinBean minBean) {
        imgPhoto = helper.findView(R.id.img_photo);
        Glide.with(getContext()).load(minBean.getPhoto()).into(imgPhoto);
        helper.setText(R.id.tv_type_name,minBean.getTypeName());
        // A fresh listener is set on each bind. It looks the item up with getItemPosition at click
        // time, so the position reported reflects where the item sits when the tap happens.
        helper.findView(R.id.li_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnClike has supplied a callback.
                if (onClike!=null){
                    onClike.onclike(getItemPosition(minBean));
                }
            }
        });
    }

    public interface OnClike{
        void onclike(int postion);
    }

    public OnClike onClike;

    public void setOnClike(OnClike onClike) {
        this.onClike = onClike;
    }
}
