/*
 * Drives paging of the guild gift list. A pull-down resets the activity's page index to 0 and
 * queries that page, while a pull-up queries the index the activity currently holds.
 */
package com.fenberix.yaya.ui;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GuildGiftRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GuildMyGiftActivity activity;

    GuildGiftRefreshListener(GuildMyGiftActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The reset comes before the query so a pull-down always asks for page 0, e.g. an index of
        // 3 becomes 0 first.
        this.activity.pageIndex = 0;
        this.activity.queryGifts(this.activity.pageIndex);
    }

    @Override // com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // This does not advance the index itself; it passes on whatever value the activity holds
        // now.
        this.activity.queryGifts(this.activity.pageIndex);
    }
}
