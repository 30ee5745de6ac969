/*
 * Maps pull gestures on RedPacketDetailActivity's scroll view to receiver requests, using the
 * activity's pageIndex.
 */
package com.fenberix.yaya.ui.redpacket;

import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * 红包详情下拉列表刷新监听器。
 *
 */
class RedPacketDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final RedPacketDetailActivity activity;

    RedPacketDetailRefreshListener(RedPacketDetailActivity redPacketDetailActivity) {
        this.activity = redPacketDetailActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Resetting to 0 before the request makes a pull-down reload from the first page; a
        // pull-up keeps the current index.
        activity.pageIndex = 0;
        activity.requestReceivers();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.requestReceivers();
    }
}
