/*
 * Drives paging of the notification list. Pulling down resets offset to 0 before loading, so the
 * first page reloads. Pulling up keeps the current offset, so loadMessages goes on from wherever
 * it was left.
 */
package com.fenberix.yaya.ui.yayaline;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

	class MessageRefreshListener implements
			PullToRefreshBase.OnRefreshListener2<ListView> {

		MessageRefreshListener(YayaLineMessageNotify activity){
			this.activity = activity;
		}
		final YayaLineMessageNotify activity;
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			activity.offset = 0;
			activity.loadMessages();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			activity.loadMessages();
		}
	}
