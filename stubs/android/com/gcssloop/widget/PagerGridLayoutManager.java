// Stand-in for the pager grid layout manager (com.gcssloop.widget, not served here): lays the items out in pages of
// rows x columns cells, each page the size of the RecyclerView, the pages side by side (HORIZONTAL) or stacked (VERTICAL).
package com.gcssloop.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Pages move only by scrolling here, whereas the library's manager also offers a page listener and
 * jumps to a given page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    /** Scrolled distance along the paging direction, in pixels. */
    private int offset;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offset = Math.max(0, Math.min(offset, maxOffset()));
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    int getOffset() {
        return offset;
    }

    int getPageSize() {
        return orientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    int getPageCount() {
        int perPage = rows * columns;
        return (getItemCount() + perPage - 1) / perPage;
    }

    private int maxOffset() {
        return Math.max(0, (getPageCount() - 1) * getPageSize());
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(offset + delta, maxOffset()));
        int consumed = target - offset;
        offset = target;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }

    /** Adds and lays out the cells that intersect the visible area. */
    private void fill(RecyclerView.Recycler recycler) {
        int perPage = rows * columns;
        int cellWidth = pageWidth() / columns;
        int cellHeight = pageHeight() / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage, cell = i % perPage;
            int left = getPaddingLeft() + cell % columns * cellWidth;
            int top = getPaddingTop() + cell / columns * cellHeight;
            if (orientation == HORIZONTAL) {
                left += page * pageWidth() - offset;
            } else {
                top += page * pageHeight() - offset;
            }
            if (left + cellWidth <= 0 || left >= getWidth() || top + cellHeight <= 0 || top >= getHeight()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
        }
    }
}
