/*
 * Connects the group list's pull gestures to paging. Pulling down restores both pull directions,
 * resets pageIndex to 0 and reloads from the first page. Pulling up requests whatever page
 * pageIndex now holds, which the response handler advances after each non-empty page.
 */
package com.fenberix.yaya.ui.room;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GroupPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final GroupListFragment fragment;

	GroupPullListener(GroupListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
		fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
		fragment.pageIndex = 0;
		fragment.loadGroups();
	}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
		fragment.loadGroups();
	}
}
