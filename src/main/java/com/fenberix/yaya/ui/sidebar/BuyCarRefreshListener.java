/*
 * Connects the buy-car grid's pull-to-refresh gestures to the activity. Pulling down reloads the
 * car gifts through loadCarGifts.
 */
package com.fenberix.yaya.ui.sidebar;

import android.widget.GridView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

final class BuyCarRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
	private final BuyCarActivity activity;

	BuyCarRefreshListener(BuyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// 加载车信息
		activity.loadCarGifts();
	}

	/**
	 * Pulling up does nothing, so the grid never loads a further page.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

	}

}
