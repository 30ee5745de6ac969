/*
 * Turns pull gestures on MyReciverRedPacketActivity's scroll view into page requests.
 */
package com.fenberix.yaya.ui.redpacket;

import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * 我领取的红包列表刷新监听器。
 *
 */
class MyReciverRedPacketRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final MyReciverRedPacketActivity activity;

    MyReciverRedPacketRefreshListener(MyReciverRedPacketActivity myReciverRedPacketActivity) {
        this.activity = myReciverRedPacketActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Resets to the first page before requesting, so a pull-down reloads from the start; a
        // pull-up requests the page at the current index.
        activity.pageIndex = 0;
        activity.requestPackets();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.requestPackets();
    }
}
