/*
 * Thin subclass of DividerItemDecoration that adds no behavior; the divider drawable and the
 * drawing both come from the parent class.
 */
package com.ixvera.common.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线，orientation 取 LinearLayoutManager.HORIZONTAL(0)/VERTICAL(1)
 */
public class ListItemDecoration extends DividerItemDecoration {

    public ListItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
