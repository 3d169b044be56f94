/*
 * Renders recharge options as rows, highlights the selected one, and offers a helper that shrinks
 * the currency unit in a price string.
 */
package com.ixvera.wallet.wallet.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.wallet.R;
import com.ixvera.wallet.wallet.bean.RechargeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends CommonQuickAdapter<RechargeBean> {
    private List<RechargeBean> list = new ArrayList<>();
    private Context mContext;

    public RechargeAdapter(Context context, List<RechargeBean> list) {
        super(R.layout.item_recharge);
        mContext = context;
        this.list = list;
        // Registers ll_item so that taps on a row reach the screen as child-view clicks.
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeBean rechargeBean) {
        if (holder != null) {
            // Highlighting depends only on each bean's isSelect flag. To change the selection,
            // update the beans and refresh the adapter.
            if (rechargeBean.isSelect()) {
                holder.setBackgroundResource(R.id.ll_item, R.drawable.shape_pink_recharge);
                holder.setTextColorRes(R.id.tv_price, R.color.color_F253A9);
            } else {
                holder.setBackgroundResource(R.id.ll_item, R.drawable.shape_pink_recharge_no);
                holder.setTextColorRes(R.id.tv_price, R.color.color_666666);
            }
            // Shows the amount added and a price line such as "售价  30元", where 售价 means selling
            // price.
            holder.setText(R.id.tv_number, rechargeBean.getAdd_money())
                    .setText(R.id.tv_price, "售价  " + rechargeBean.getMoney() + "元");
        }
    }

    /**
     * Scales the text from the first "元" to the end down to 80% size. For "30元/月", indexOf gives 2
     * and the span covers "元/月". Strings without "元" come back unstyled.
     */
    public static SpannableString changTVsize(String str) {
        SpannableString sp = new SpannableString(str);
        String price;
        if (str.contains("元")) {
            price = "元";
            sp.setSpan(new RelativeSizeSpan(0.8f), str.indexOf(price), str.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
