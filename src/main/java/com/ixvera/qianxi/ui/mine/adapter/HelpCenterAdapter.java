/*
 * Lists help-center problem entries by putting each entry's name into the title of the
 * item_help_center_child layout; it registers no child click views, so no child click events come
 * from its rows.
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
public class HelpCenterAdapter extends CommonQuickAdapter<CommenProblemBean.DataBean> {
    public HelpCenterAdapter() {
        super(R.layout.item_help_center_child);
    }



    @Override
    protected void convert(BaseViewHolder helper, CommenProblemBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
    }
}
