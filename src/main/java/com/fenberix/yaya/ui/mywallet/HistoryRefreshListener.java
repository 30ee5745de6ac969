/*
 * Handles both pull directions of the withdraw history list by asking WithDrawHistoryActivity for
 * another page. When the network is unavailable, it only ends the refresh animation.
 */
package com.fenberix.yaya.ui.mywallet;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.NetworkUtil2;

class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    
    final WithDrawHistoryActivity activity;
    
    HistoryRefreshListener(WithDrawHistoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting page to 0 makes the response handler replace the list instead of appending to
        // it. The reset happens even when offline.
        activity.page = 0;
        if (NetworkUtil2.isNetworkAvailable(activity)) {
            activity.requestHistory();
        } else {
            // No request is sent, so no response will arrive to end the refresh, and it has to be
            // ended here.
            refreshView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtil2.isNetworkAvailable(activity)) {
            activity.requestHistory();
        } else {
            refreshView.onRefreshComplete();
        }
    }
}
