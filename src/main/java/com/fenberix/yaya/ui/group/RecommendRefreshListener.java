/*
 * Pull-to-refresh for recommended groups. Both directions query GroupLogic with the user's id and
 * loadedCount as the offset.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class RecommendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final RecommendActivity activity;

    RecommendRefreshListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // Resetting to 0 makes pull-down fetch from the start.
        activity.loadedCount = 0;
        GroupLogic.queryRecommendGroupReq(activity.loginSession.getFenberixId(),
        		activity.loadedCount);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The offset is not advanced here, so this relies on loadedCount having been updated
        // elsewhere after each load.
        GroupLogic.queryRecommendGroupReq(activity.loginSession.getFenberixId(),
                activity.loadedCount);
    }
}
