/*
 * Maps the two pull gestures of the game list onto the activity's loadApks call: pull down
 * restarts from page 0, pull up loads again with the page value the activity holds.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GroupGamePullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    
    private final GroupGameActivity activity;

    GroupGamePullListener(GroupGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page must be reset before loadApks reads it, otherwise a refresh would continue from the
        // last page.
        activity.page = 0;
        activity.loadApks();
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadApks();
    }
}
