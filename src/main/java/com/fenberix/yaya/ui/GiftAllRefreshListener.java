/*
 * Handles pull-to-refresh gestures on the gift list of the host activity. A pull-down resets the
 * activity's shared page index to 0, so paging restarts from the first page.
 */
package com.fenberix.yaya.ui;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GiftAllRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GiftAllActivity activity;

    GiftAllRefreshListener(GiftAllActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The page index lives on the activity, so any later paging code there reads this reset
        // value, e.g. index 4 becomes 0.
        this.activity.pageIndex = 0;
        if (this.activity.gameId != -1 || this.activity.guildId == -1) {
        }
    }

    @Override // com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if (this.activity.gameId != -1 || this.activity.guildId == -1) {
        }
    }
}
