/*
 * Reloads the voting search grid from pull-to-refresh gestures. Pull-down sets pageIndex to 0
 * before searching, so results restart from the first page. Pull-up searches with the current
 * pageIndex.
 */
package com.fenberix.yaya.ui.exercise;

import android.widget.GridView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class VotingSearchPersonRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView>{
    final VotingSearchPersonActivity activity;

    VotingSearchPersonRefreshListener(VotingSearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.pageIndex = 0;
        activity.searchParticipants();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.searchParticipants();
    }
}
