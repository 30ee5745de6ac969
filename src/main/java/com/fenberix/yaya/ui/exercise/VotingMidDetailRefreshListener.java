/*
 * Reloads the voting detail from pull-to-refresh gestures. Pull-down sets pageIndex to 0 before
 * querying, so the detail restarts from the first page. Pull-up queries with the current
 * pageIndex.
 */
package com.fenberix.yaya.ui.exercise;

import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class VotingMidDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView>{
    final VotingMidDetailActivity activity;

    VotingMidDetailRefreshListener(VotingMidDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.pageIndex = 0;
        activity.queryVoteDetail();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.queryVoteDetail();
    }
}
