/*
 * Maps pull gestures on the member list to paging, choosing search or full-list loading by
 * activity.searching. Pull-down first resets page to 0, and pull-up keeps the current page so the
 * loader fetches from it.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 成员列表下拉刷新监听
 */
class GroupMemberListRefreshListener implements OnRefreshListener2<ListView> {

	final GroupMemberListActivity1 activity;

	GroupMemberListRefreshListener(GroupMemberListActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The reset happens before either call, so both the search and the full list restart from
		// the first page.
		activity.page = 0;
		if (activity.searching) { // 查询
			activity.searchMembers();
		} else { // 获取成员列表
			activity.loadMembers();
		}

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.searching) { // 查询
			activity.searchMembers();
		} else { // 获取成员列表
			activity.loadMembers();
		}
	}
}
