package com.fenberix.yaya.view.widget;

/**
 * Requests a layout of its HorizontalListView when run, so the relayout can be posted to run
 * later.
 */
class HorizontalLayoutRunnable implements Runnable {
    final HorizontalListView listView;

    HorizontalLayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }
}
