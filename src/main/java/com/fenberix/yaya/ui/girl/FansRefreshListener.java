/*
 * Pull-to-refresh listener for the fans list. Both directions first check the network and post
 * code 0 to the screen's handler when offline; otherwise they set the page and call queryFans.
 */
package com.fenberix.yaya.ui.girl;

import android.os.Message;
import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.NetworkUtil2;

/**
 * 刷新监听器
 * 
 */
class FansRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
		final FansActivity fansActivity;

		FansRefreshListener(FansActivity activity) {
			fansActivity = activity;
		}
		
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			if (!NetworkUtil2.isNetworkConnected(FansActivity.instance)) {
				Message message = Message.obtain();
				message.what = 0;
				fansActivity.handler.sendMessage(message);
			} else {
				// Pulling down resets paging to the first page before querying.
				fansActivity.page = 0;
				fansActivity.queryFans();
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			if (!NetworkUtil2.isNetworkConnected(FansActivity.instance)) {
				Message message = Message.obtain();
				message.what = 0;
				fansActivity.handler.sendMessage(message);
			} else {
				// Advances page before querying, e.g. from 2 to 3, so queryFans reads the new
				// value.
				fansActivity.page ++; 
				fansActivity.queryFans();
			}
		}

}
