/*
 * Uses the same binding as HelpCenterAdapter, with each problem entry's name in the title of
 * item_help_center_child.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.CommenProblemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *
 * 帮助中心的 adapter
 */
public class HelpCenterChildAdapter extends CommonQuickAdapter<CommenProblemBean.DataBean> {
    public HelpCenterChildAdapter() {
        super(R.layout.item_help_center_child);
        // Taps on ll_item go to the adapter's child click listener with the row position, where
        // the owner can read the entry.
        addChildClickViewIds(R.id.ll_item);
    }



    @Override
    protected void convert(BaseViewHolder helper, CommenProblemBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
    }
}
