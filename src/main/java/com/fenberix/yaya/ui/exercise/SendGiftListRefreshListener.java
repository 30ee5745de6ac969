/*
 * Reloads the send-gift ranking list from pull-to-refresh gestures.
 */
package com.fenberix.yaya.ui.exercise;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class SendGiftListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final YayaCrowdfundingSendGiftListActivity activity;

    SendGiftListRefreshListener(YayaCrowdfundingSendGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down sets the activity's page counter to 0 before loading, so rankings restart from
        // the first page. Pull-up loads with the current counter.
        activity.page=0;
        activity.loadRankings();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadRankings();
    }
}
