/*
 * Pull-to-refresh for group search. Pulling down restarts at the first page; pulling up loads with
 * the current page value.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GroupSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final GroupSearchActivity activity;

    GroupSearchRefreshListener(GroupSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is reset before searching so pull-down always refetches from page 0.
        activity.page = 0;
        activity.searchGroups();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is left as it is here.
        activity.searchGroups();
    }
}
