/*
 * Binds withdrawal records to rows: the amount with a leading minus, the creation time, and a
 * status label whose text and colour depend on check_status.
 */
package com.ixvera.wallet.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.wallet.R;
import com.ixvera.wallet.wallet.bean.MoneyListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawalDetailAdapter extends CommonQuickAdapter<MoneyListBean.DataBean> {

    public WithdrawalDetailAdapter(Context context) {
        super(R.layout.item_waithdraw_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyListBean.DataBean item) {
        // The cash fee is always shown with a "-" prefix as an outflow, so 50 appears as "-50".
        holder.setText(R.id.tv_money, "-" + item.getCash_fee());
        holder.setText(R.id.tv_time, item.getCreate_time());
        int check_status = item.getCheck_status();
        // Going by the labels, 0 means under review, 1 means credited and 2 means rejected. Any
        // other value leaves tv_type's text and colour as they were.
        switch (check_status) {
            case 0:
                holder.setText(R.id.tv_type, "审核中");
                holder.setTextColor(R.id.tv_type,Color.parseColor("#32D16F"));
                break;
            case 1:
                holder.setText(R.id.tv_type, "已到账");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
                break;
            case 2:
                holder.setText(R.id.tv_type, "审核驳回");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#E62A2A"));
                break;
            default:
                break;
        }
    }
}
