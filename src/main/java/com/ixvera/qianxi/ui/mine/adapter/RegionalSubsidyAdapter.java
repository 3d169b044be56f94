/*
 * Lists subsidy records one per row, showing each record's remark as the name, its creation time
 * and its change amount as received, with no formatting or click handling.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.RegionalSubsidyBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RegionalSubsidyAdapter extends CommonQuickAdapter<RegionalSubsidyBean.DataBean> {
    public RegionalSubsidyAdapter() {
        super(R.layout.item_regional_subsidy);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionalSubsidyBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getRemark()).setText(R.id.tv_time,item.getCreate_time()).setText(R.id.tv_money,item.getChange_money());
    }
}
