/*
 * Connects the group list's pull gestures to paging: pulling down restarts from page 0 and
 * restores both pull directions, and pulling up requests the fragment's current page.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.Mode;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 频道列表下拉刷新监听
 */
class GroupListRefreshListener implements OnRefreshListener2<ListView> {

	final GroupListFragment fragment;

	GroupListRefreshListener(GroupListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Restores Mode.BOTH after onEventMsgMainThread narrowed it to pull-from-start.
		fragment.listView.setMode(Mode.BOTH);

		fragment.page = 0;
		fragment.loadGroups();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// page is not changed here; the reply handler has already advanced it after the last
		// non-empty page.
		fragment.loadGroups();
	}
}
