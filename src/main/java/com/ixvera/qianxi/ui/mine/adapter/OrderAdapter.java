/*
 * Binds order rows: order number, creation time, price prefixed with the yuan sign, name and
 * address. Taps on the service and store-information buttons are reported as child clicks.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.MyOrderBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *
 * 订单的
 */
public class OrderAdapter extends CommonQuickAdapter<MyOrderBean.DataBean> {
    public OrderAdapter() {
        super(R.layout.rly_order_item);
        addChildClickViewIds(R.id.bnt_service,R.id.bnt_stores_information);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean item) {
       helper.setText(R.id.tv_order_code,item.getOrder_sn()).setText(R.id.tv_time,item.getCreate_time()).setText(R.id.tv_price,"￥"+item.getMoney())
       .setText(R.id.tv_name,item.getName()).setText(R.id.tv_address,item.getAddress());
       // An is_allot of "0" shows tv_type and hides the store-information button, and any other
       // value does the reverse, so the button appears only when is_allot is not "0".
       if (item.getIs_allot().equals("0")){
           helper.setGone(R.id.tv_type,false);
           helper.setGone(R.id.bnt_stores_information,true);
       }else {
           helper.setGone(R.id.tv_type,true);
           helper.setGone(R.id.bnt_stores_information,false);
       }

    }
}
