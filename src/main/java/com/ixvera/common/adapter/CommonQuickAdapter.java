/*
 * Base list adapter for BRVAH 3.x with the holder type fixed to BaseViewHolder. Subclasses supply
 * the item layout and the binding code.
 */
package com.ixvera.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 通用列表适配器（BRVAH 3.x）
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 替换全部数据（第一页），后续页用 addData 追加
     */
    public void addNewData(List<T> data) {
        // setList replaces the whole list, so using this for a later page would drop the earlier
        // pages.
        setList(data);
    }
}
