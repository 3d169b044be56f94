/*
 * Shows hobby tags as chips whose look follows each HobbyBean's select flag, and routes taps on
 * the chip text as child clicks so a listener can change the flag and refresh the row.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.dialog.bean.HobbyBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InterestAdapter extends CommonQuickAdapter<HobbyBean> {
    public InterestAdapter() {
        super(R.layout.rly_interest_item);
        addChildClickViewIds(R.id.tv_type_name);
    }



    @Override
    protected void convert(BaseViewHolder helper, HobbyBean item) {
        TextView textView = helper.getView(R.id.tv_type_name);
        textView.setText(item.getName());
        // Both branches set background and text colour, because a recycled view otherwise keeps
        // the previous row's styling: selected chips get tv_bg with white text, others
        // tv_bg_20dp_f8f8f8 with color_333333.
        if (item.isSelect()){
            textView.setBackground(getContext().getDrawable(R.drawable.tv_bg));
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            textView.setBackground(getContext().getDrawable(R.drawable.tv_bg_20dp_f8f8f8));
            textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
