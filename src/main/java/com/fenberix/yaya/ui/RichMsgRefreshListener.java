/*
 * Pull-to-refresh handler that loads the next page of rich messages.
 */
package com.fenberix.yaya.ui;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class RichMsgRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final RichMsgActivity activity;

	RichMsgRefreshListener(RichMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The offset is the number of items already in the adapter, so with 20 items loaded the
		// next request starts at 20.
		this.activity.pageIndex = this.activity.adapter.getCount();
		this.activity.loadMessages(RichMsgActivity.pageSize, this.activity.pageIndex);
	}

}
