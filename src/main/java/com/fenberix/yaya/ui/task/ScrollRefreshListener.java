/*
 * Handles both pull directions on the task page's scroll view. Each gesture schedules the refresh
 * indicator to stop, sets isRefresh and pageIndex, and then queries tasks. isRefresh tells the
 * response handler whether to replace the list or append the new page to it.
 */
package com.fenberix.yaya.ui.task;

import android.util.Log;
import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final TaskActivitys activity;

    ScrollRefreshListener(TaskActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.delayStopRefresh();
        activity.isRefresh = true;
        activity.pageIndex = 0;
        activity.queryTaskInfos();
        Log.d("TaskActivity", "QueryTaskInfosReq...");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        Log.d("TaskActivity", "QueryTaskInfosReq...");
        activity.delayStopRefresh();
        activity.isRefresh = false;
        // Pull-up moves to the next page, for example from 0 to 1, before the query is sent.
        activity.pageIndex++;
        activity.queryTaskInfos();
    }

}
