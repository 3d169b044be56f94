/*
 * Binds wallet transaction records to rows, showing the title, the time and a signed, colour-coded
 * amount.
 */
package com.ixvera.wallet.wallet.adapter;

import android.content.Context;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.wallet.R;
import com.ixvera.wallet.wallet.bean.MoneyDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserWalletAdapter extends CommonQuickAdapter<MoneyDetailBean.DataBean> {
    private Context mContext;
    private int type = 0;

    public UserWalletAdapter(Context context, int type) {
        super(R.layout.item_wallet_detail);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyDetailBean.DataBean item) {
        if (holder != null) {
            holder.setText(R.id.tv_name, item.getTitle());
            holder.setText(R.id.tv_time, item.getCreate_time());
            //支出
            if (item.getChange_money().contains("-")) {
                holder.setText(R.id.tv_money, item.getChange_money());
                holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_999999));
            } else {
                holder.setText(R.id.tv_money, "+" + item.getChange_money());
                holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.c_03a751));
            }
        }
    }
}
