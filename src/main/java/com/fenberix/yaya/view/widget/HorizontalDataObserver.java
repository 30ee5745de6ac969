/*
 * Passes adapter notifications on to a HorizontalListView. onChanged marks the data as changed,
 * while onInvalidated resets the view. Both clear dataNotified, refresh state, and request a
 * redraw and a relayout.
 */
package com.fenberix.yaya.view.widget;

import android.database.DataSetObserver;

class HorizontalDataObserver extends DataSetObserver {

    final HorizontalListView listView;

    HorizontalDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.dataChanged = true;
        listView.dataNotified = false;
        listView.refreshState();
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.dataNotified = false;
        listView.refreshState();
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
