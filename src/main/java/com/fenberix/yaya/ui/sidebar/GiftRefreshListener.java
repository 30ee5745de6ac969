/*
 * Maps pull gestures to gift paging. Pulling down resets page to 0 and restores both pull
 * directions, so the next reply replaces the list. Pulling up asks for the page held in page. Both
 * also query the income again.
 */
package com.fenberix.yaya.ui.sidebar;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GiftRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyGiftFragment owner;
    GiftRefreshListener(MyGiftFragment fragment) {
        owner = fragment;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.listView.setMode(PullToRefreshBase.Mode.BOTH);
        owner.page = 0;
        owner.loadGifts();
        owner.queryIncome();
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadGifts();
        owner.queryIncome();
    }
}
