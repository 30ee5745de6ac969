/*
 * Pull-to-refresh handler for the novice list that fetches banners through the activity.
 */
package com.fenberix.yaya.ui;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class NoviceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final NoviceActivity activity;

	NoviceRefreshListener(NoviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling down resets page to 0 to reload from the start; pulling up queries with the page
		// left as it is.
		this.activity.page = 0;
		this.activity.queryBanners();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		this.activity.queryBanners();
	}

}
