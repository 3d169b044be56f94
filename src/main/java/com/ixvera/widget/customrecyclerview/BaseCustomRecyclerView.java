/*
 * Abstract FrameLayout base that defines RefreshListener. Through it a subclass asks its owner for
 * a page by number: refresh for the first page, load for the next one.
 */
package com.ixvera.widget.customrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 下拉刷新/上拉加载列表的基类
 */
public abstract class BaseCustomRecyclerView extends FrameLayout {

    public BaseCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface RefreshListener {
        /** 下拉刷新，page 为第一页 */
        void refresh(int page);

        /** 上拉加载，page 为下一页 */
        void load(int page);
    }
}
