package com.fenberix.yaya.ui.yayaline;

import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down clears the maxId cursor so the reply replaces the list; pull-up loads the next older
 * page.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final YayaLineMainPage page;

	PullRefreshListener(YayaLineMainPage page) {
		this.page = page;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		page.maxId = null;
		page.loadSubjects();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		page.loadSubjects();
	}
}
