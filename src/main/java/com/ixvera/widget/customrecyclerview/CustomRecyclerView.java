/*
 * Builds a SmartRefreshLayout holding a RecyclerView in code and handles paging with two fields.
 * page is the last page asked for, and loadingMore says whether the pending answer belongs to a
 * load-more. Pull-down resets page to firstPage and calls refresh; pull-up increments page and
 * calls load. The owner answers each request once, with finishRefresh for data or finishFail on
 * error. loadingMore decides how that answer is used. setAdapter must be called before any answer
 * or before setEmPtyView.
 */
package com.ixvera.widget.customrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.widget.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * SmartRefreshLayout 包一个 RecyclerView：下拉刷新第一页，上拉加载下一页。
 */
public class CustomRecyclerView extends BaseCustomRecyclerView {
    /** 每页条数，与调用方请求的 list_rows 一致 */
    private static final int PAGE_SIZE = 10;

    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    /**
     * Must be set through setAdapter before finishRefresh or setEmPtyView, which use it directly.
     */
    private BaseQuickAdapter adapter;
    private RefreshListener refreshListener;
    /** 第一页的页码 */
    private int firstPage = 1;
    /** 最近一次请求的页码 */
    private int page = 1;
    /** 已向调用方要下一页、答复还没回来 */
    private boolean loadingMore;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The RecyclerView fills the refresh layout, which is this FrameLayout's only child.
        refreshLayout.addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> {
            // A refresh always restarts at firstPage and clears any load-more state, so the next
            // answer is treated as the first page.
            page = firstPage;
            loadingMore = false;
            if (refreshListener != null) {
                refreshListener.refresh(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (refreshListener == null) {
                // With no listener the footer closes at once and page stays unchanged.
                refreshLayout.finishLoadMore();
                return;
            }
            // Example: after page 1 has arrived, pull-up sets page to 2 and calls load(2).
            page++;
            loadingMore = true;
            refreshListener.load(page);
        });
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(RefreshListener listener) {
        // The one-argument form starts a refresh right away, which leads to refresh(firstPage).
        setRefreshListener(listener, true);
    }

    /**
     * @param autoRefresh true 立即开始加载第一页
     */
    public void setRefreshListener(RefreshListener listener, boolean autoRefresh) {
        this.refreshListener = listener;
        if (autoRefresh) {
            // autoRefresh runs the same handler as a pull-down by the user, so page and
            // loadingMore are reset there.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 设置第一页的页码，下次刷新从这一页开始
     */
    public void iniRefresh(int page) {
        // Example: iniRefresh(0) makes pull-down ask for page 0 and the first load-more ask for
        // page 1.
        firstPage = page;
        this.page = page;
    }

    public SmartRefreshLayout getRefreshView() {
        return refreshLayout;
    }

    /**
     * 请求回来的一页数据：上拉加载的答复追加，其他答复都是第一页、替换列表；不足一页说明没有更多了
     */
    public void finishRefresh(List list) {
        // Example with PAGE_SIZE 10: an answer with 7 items marks the end. An answer with exactly
        // 10 keeps loading open, and an empty next page then ends it.
        boolean noMore = list.size() < PAGE_SIZE;
        // The branch depends only on loadingMore, not on which page number the answer carries.
        if (!loadingMore) {
            page = firstPage;
            // A first-page answer replaces the whole list and resets page, so pages added by
            // earlier load-mores disappear.
            adapter.setList(list);
            if (noMore) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                // Reopens load-more after an earlier answer set the no-more state.
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh();
            }
        } else {
            loadingMore = false;
            adapter.addData(list);
            if (noMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 请求没有成功：收起刷新或加载，列表不变；上拉要的那一页退回，下次上拉再要它
     */
    public void finishFail() {
        if (loadingMore) {
            loadingMore = false;
            // Example: if load(3) fails, page goes back to 2, so the next pull-up asks for page 3
            // again.
            page--;
            refreshLayout.finishLoadMore(false);
        } else {
            // A failed refresh leaves the list as it was, though page has already been reset to
            // firstPage.
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 列表为空时显示的图片和文字
     */
    public void setEmPtyView(int image, String text) {
        // Inflated against recyclerView for its layout params but not attached; the adapter shows
        // it while its data is empty.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.widget_empty_view, recyclerView, false);
        ((ImageView) empty.findViewById(R.id.iv_widget_empty)).setImageResource(image);
        ((TextView) empty.findViewById(R.id.tv_widget_empty)).setText(text);
        adapter.setEmptyView(empty);
    }
}
