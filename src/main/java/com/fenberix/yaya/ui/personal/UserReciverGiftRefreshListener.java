/*
 * Pull-to-refresh listener for the received-gifts list. Both directions call loadGifts(). Only a
 * pull down resets pageIndex to 0 first; a pull up keeps the current pageIndex.
 */
package com.fenberix.yaya.ui.personal;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class UserReciverGiftRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final UserReciverGiftActivity activity;
	
	UserReciverGiftRefreshListener(UserReciverGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉刷新
		activity.pageIndex = 0;
		activity.loadGifts();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 上拉刷新
		activity.loadGifts();
	}
}
