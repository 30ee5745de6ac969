package com.fenberix.yaya.view.widget;

/**
 * Refreshes the pinned section of its PinnedSectionListView when run, so the refresh can be
 * posted.
 */
class PinnedRefreshRunnable implements Runnable {
    final PinnedSectionListView pinnedView;

    PinnedRefreshRunnable(PinnedSectionListView pinnedView) {
        this.pinnedView = pinnedView;
    }

    @Override
    public void run() {
        this.pinnedView.refreshPinnedSection();
    }
}
