/*
 * Keeps a CustomEmptyRecyclerView's empty view in step with its adapter. Every callback runs the
 * default handling and then updateEmptyView, whether it reports a full change or an inserted,
 * removed, moved or changed range.
 */
package com.fenberix.yaya.view.widget;

import android.support.v7.widget.RecyclerView;

/**
 * <pre>
 * RecyclerView空视图数据监控
 * </pre>
 */
class EmptyViewObserver extends RecyclerView.AdapterDataObserver {

    final CustomEmptyRecyclerView view;

    EmptyViewObserver(CustomEmptyRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.view.updateEmptyView();
    }

    /**
     * A range change does not alter the item count, but it still triggers the update.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        this.view.updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.view.updateEmptyView();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        this.view.updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.view.updateEmptyView();
    }
}
