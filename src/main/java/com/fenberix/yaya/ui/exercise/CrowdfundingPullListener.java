/*
 * Connects the two pull gestures of the crowdfunding page's scroll view to that page. A downward
 * pull calls loadData, which re-queries everything and restarts the subject list. An upward pull
 * asks for the next page of subjects under the page's current topic.
 */
package com.fenberix.yaya.ui.exercise;

import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class CrowdfundingPullListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final YayaCrowdfundingActivityPage page;

	CrowdfundingPullListener(YayaCrowdfundingActivityPage page) {
		this.page = page;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		page.loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The page's topic field is read at pull time, so the request uses whatever topic the page
		// currently holds.
		page.loadSubjects(page.topic);
	}
}
