// Stand-in for the pager grid layout manager's snap helper (com.gcssloop.widget, not served here): a fling turns one
// page of the PagerGridLayoutManager, and a drag that comes to rest settles on the nearest page.
package com.gcssloop.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This helper derives from OnFlingListener rather than the RecyclerView SnapHelper the library's
 * helper extends, so the snapping is done here. A positive fling moves one page forward, while a
 * zero or negative fling goes to the page at or before the offset. An idle stop settles on the
 * nearest page.
 */
public class PagerGridSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                PagerGridLayoutManager manager = manager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager != null && manager.getPageSize() > 0) {
                    scrollToPage(manager, Math.round((float) manager.getOffset() / manager.getPageSize()));
                }
            }
        });
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        PagerGridLayoutManager manager = manager();
        if (manager == null || manager.getPageSize() <= 0) {
            return false;
        }
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int page = manager.getOffset() / manager.getPageSize();
        scrollToPage(manager, velocity > 0 ? page + 1 : page);
        return true;
    }

    private PagerGridLayoutManager manager() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager instanceof PagerGridLayoutManager ? (PagerGridLayoutManager) manager : null;
    }

    private void scrollToPage(PagerGridLayoutManager manager, int page) {
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        int distance = page * manager.getPageSize() - manager.getOffset();
        if (distance != 0) {
            recyclerView.smoothScrollBy(manager.canScrollHorizontally() ? distance : 0, manager.canScrollHorizontally() ? 0 : distance);
        }
    }
}
