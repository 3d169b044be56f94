/*
 * Fills each membership rule row with its name, its money value and a struck-through original
 * price prefixed with a yuan sign. It also registers the row container for child clicks so the
 * host can react to taps. The select flag decides whether the check image and the pink stroke
 * background appear.
 */
package com.ixvera.qianxi.dialog.adapter;

import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.OpenVIPRuleBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OpenVipAdapter extends CommonQuickAdapter<OpenVIPRuleBean> {
    public OpenVipAdapter() {
        super(R.layout.item_open_vip_rule);
        addChildClickViewIds(R.id.ll_item);

    }

    @Override
    protected void convert(BaseViewHolder holder, OpenVIPRuleBean item) {
        holder.setText(R.id.tv_yueka, item.getName())
                .setText(R.id.tv_yueka_price, item.getMoney())
                .setText(R.id.tv_yueka_original_price, "￥"+item.getPrice());

        LinearLayout llItem=holder.getView(R.id.ll_item);
        TextView tvOriginalPrice = holder.getView(R.id.tv_yueka_original_price);
        // setFlags replaces every flag on this paint and runs on every bind, so recycled rows keep
        // the strike-through.
        tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        if (item.isSelect()) {
            holder.setGone(R.id.img_select, false);
            llItem.setBackground(getContext().getDrawable(R.drawable.shape_stroke_pink_8radius_2));
        } else {
            holder.setGone(R.id.img_select, true);
            llItem.setBackground(null);
        }
    }
}
