/*
 * Paging for the user result list. Pulling down resets the activity's userPage to 0 and pulling up
 * advances it, and each one re-runs the user query for the last keyword.
 */
package com.fenberix.yaya.ui.playwith;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class RoomRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final LiveSearchActivity activity;

    RoomRefreshListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.userPage = 0;

        // Before any search, keyword is null, so a pull only changes the page number.
        if (activity.keyword != null) {

            activity.queryUserRooms(activity.keyword);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.userPage++;

        if (activity.keyword != null) {
            activity.queryUserRooms(activity.keyword);
        }
    }
}
