package com.fenberix.yaya.view.widget;

import android.database.DataSetObserver;

/**
 * Refreshes the pinned section of a PinnedSectionListView whenever its adapter's data changes or
 * becomes invalid.
 */
class PinnedDataObserver extends DataSetObserver {
    final PinnedSectionListView pinnedView;

    PinnedDataObserver(PinnedSectionListView pinnedView) {
        this.pinnedView = pinnedView;
    }

    @Override
    public void onChanged() {
        this.pinnedView.refreshPinnedSection();
    }

    @Override
    public void onInvalidated() {
        this.pinnedView.refreshPinnedSection();
    }
}
