/*
 * Pages RedPackageNoteActivity's packet list from pull gestures, reusing the queryType last set by
 * the tab listeners.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;
import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * RedPackageNoteActivity 的监听器，处理下拉刷新/上拉加载更多。
 */
class RedPackageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final RedPackageNoteActivity activity;

    RedPackageRefreshListener(RedPackageNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-down starts again from page 0 and hides lastIcon before querying.
        this.activity.lastIcon.setVisibility(View.INVISIBLE);
        this.activity.pageIndex = 0;
        this.activity.queryPacketInfos(this.activity.queryType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-up leaves pageIndex untouched, so the query uses whatever page position earlier
        // queries left.
        this.activity.queryPacketInfos(this.activity.queryType);
    }
}
