/*
 * Listens to scrolling on a PinnedSectionListView. Each callback first goes to the delegate
 * listener, if one is set; then the listener decides on each scroll which section header to pin. A
 * pinned-type first row is pinned unless its top sits exactly at the top padding, where it is
 * already in place and the pin is cleared. Otherwise the nearest section before the first row,
 * found by findSectionPosition, is pinned, or the pin is cleared when there is none.
 */
package com.fenberix.yaya.view.widget;

import android.widget.AbsListView;
import android.widget.ListAdapter;

class PinnedScrollListener implements AbsListView.OnScrollListener {
    final PinnedSectionListView pinnedView;

    PinnedScrollListener(PinnedSectionListView pinnedView) {
        this.pinnedView = pinnedView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.pinnedView.delegateScrollListener != null) {
            this.pinnedView.delegateScrollListener.onScrollStateChanged(view, scrollState);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.pinnedView.delegateScrollListener != null) {
            this.pinnedView.delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        ListAdapter adapter = this.pinnedView.getAdapter();
        // With no adapter or no visible rows nothing changes, and getChildAt(0) is only reached
        // when at least one row is visible.
        if (adapter != null && visibleItemCount != 0) {
            int viewType = adapter.getItemViewType(firstVisibleItem);
            if (PinnedSectionListView.isItemViewTypePinned(adapter, viewType)) {
                if (this.pinnedView.getChildAt(0).getTop() == this.pinnedView.getPaddingTop()) {
                    this.pinnedView.clearPinnedSection();
                } else {
                    this.pinnedView.updatePinnedSection(firstVisibleItem, firstVisibleItem, visibleItemCount);
                }
            } else {
                int sectionPosition = this.pinnedView.findSectionPosition(firstVisibleItem);
                // A result of -1 means no section lies at or before the first visible row.
                if (sectionPosition > -1) {
                    this.pinnedView.updatePinnedSection(sectionPosition, firstVisibleItem, visibleItemCount);
                } else {
                    this.pinnedView.clearPinnedSection();
                }
            }

        }
    }
}
