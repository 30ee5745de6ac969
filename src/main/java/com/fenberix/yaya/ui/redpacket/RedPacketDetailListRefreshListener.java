/*
 * Drives paging of RedPacketDetailDialog's receiver list from pull gestures, using the dialog's
 * pageIndex.
 */
package com.fenberix.yaya.ui.redpacket;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * 红包详情对话框列表刷新监听器。
 *
 */
class RedPacketDetailListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RedPacketDetailDialog dialog;

    RedPacketDetailListRefreshListener(RedPacketDetailDialog redPacketDetailDialog) {
        this.dialog = redPacketDetailDialog;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down restarts at page 0, which makes the reply handler clear the old rows; a
        // pull-up loads the next page.
        dialog.pageIndex = 0;
        dialog.loadReceivers();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        dialog.loadReceivers();
    }
}
