/*
 * Binds a list of strings to the rly_detail_item layout, but convert sets nothing, so each row
 * shows the layout exactly as inflated.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DetailAdapter extends CommonQuickAdapter<String> {
    public DetailAdapter() {
        super(R.layout.rly_detail_item);
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
