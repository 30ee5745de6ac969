/*
 * Pull-to-refresh callbacks for the attention list. Pulling down switches back to the
 * recommendation fragment and reloads from the first page, while pulling up requests the page
 * after the last one loaded.
 */
package com.fenberix.yaya.ui.yayaline;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class AttentionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final YayaLineAttentionFragment fragment;

	AttentionRefreshListener(YayaLineAttentionFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.showRecommendFragment();
		// Resetting to 0 makes the response handler clear userList before adding results; a
		// pull-up keeps pageIndex, which the handler advances after each non-empty page.
		fragment.pageIndex=0;
		fragment.loadRecommendUsers();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadRecommendUsers();

	}

}
