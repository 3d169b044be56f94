/*
 * Shows each string of a list as text in the single TextView of user_item_magess, with one style
 * for the whole adapter chosen by the type string given to the constructor.
 */
package com.ixvera.qianxi.ui.message.adapter;

import android.widget.TextView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * type 2：粉色，其他为默认样式
 */
public class ItemAdapter extends CommonQuickAdapter<String> {
    private String type;

    public ItemAdapter(String type) {
        super(R.layout.user_item_magess);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, String itemBean) {
        TextView textView = holder.getView(R.id.tv_item_magess);
        textView.setText(itemBean);
        // Only "2" applies the pink background and text colour; any other type keeps the layout's
        // default style.
        if (type.equals("2")) {
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shap_fff3fa_4dp));
            textView.setTextColor(getContext().getResources().getColor(R.color.color_ff8ecb));
        }
    }
}
