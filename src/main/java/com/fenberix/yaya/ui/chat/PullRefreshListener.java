/*
 * Turns pull gestures into subject loads on the activity: pulling down restarts from the first
 * page, pulling up continues from the current cursor.
 */
package com.fenberix.yaya.ui.chat;

import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final ChatUserInfoActivity activity;

	PullRefreshListener(ChatUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Clearing maxId makes the next reply a first page that replaces the list; the profile
		// query is repeated too.
		activity.maxId = null;
		activity.loadSubjects();
		activity.queryUserInfo();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// maxId is kept, so this request continues from the last loaded subject.
		activity.loadSubjects();
	}

}
