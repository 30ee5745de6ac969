/*
 * Drives paged loading of recharge history for the pull-to-refresh list, using the page index
 * stored in the activity. Each pull issues a detail query with the user id, game id, current page
 * and page size.
 */
package com.fenberix.yaya.ui.recharge;

import android.widget.ListView;

import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class RechargeHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final RechargeHistoryActivity activity;

    RechargeHistoryRefreshListener(RechargeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down always restarts from page 0.
        activity.pageIndex = 0;
        YayaLogic.queryReChargeDetailReq(activity.preferences.getFenberixId(), activity.gameId, activity.pageIndex, activity.pageSize);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before the request, so page 0 is followed by page 1, then 2.
        activity.pageIndex++;
        YayaLogic.queryReChargeDetailReq(activity.preferences.getFenberixId(), activity.gameId, activity.pageIndex, activity.pageSize);
    }

}
