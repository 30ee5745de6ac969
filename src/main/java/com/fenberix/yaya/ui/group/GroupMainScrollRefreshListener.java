/*
 * Drives topic paging from the scroll view's pull gestures. Pull-down clears maxTopicId so the
 * next page counts as a first load, and pull-up continues after the last loaded topic.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 话题列表下拉刷新监听
 */
class GroupMainScrollRefreshListener implements OnRefreshListener2<ScrollView> {

	final GroupMainPageActivity activity;

	GroupMainScrollRefreshListener(GroupMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 重置查询条件
		activity.maxTopicId = null;
		// Passes null, which the handler reads as a fresh load that clears the list.
		activity.loadTopicPage(activity.maxTopicId);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.loadTopicPage(activity.maxTopicId);
	}
}
