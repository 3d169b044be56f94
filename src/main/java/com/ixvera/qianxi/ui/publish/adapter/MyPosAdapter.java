/*
 * Shows location entries in item_pos_address rows with their title and snippet, and shows the
 * check icon only for entries marked checked. Taps on ll_item arrive through the child-click
 * listener.
 */
package com.ixvera.qianxi.ui.publish.adapter;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.publish.bean.AddBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyPosAdapter extends CommonQuickAdapter<AddBean> {
    public MyPosAdapter() {
        super(R.layout.item_pos_address);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_sub, item.getSnippet());
        if (item.isCheck()) {
            // setGone with false makes the icon visible.
            holder.setGone(R.id.iv_check, false);
        } else {
            holder.setGone(R.id.iv_check, true);
        }
    }
}
