/*
 * Pages the history list from pull gestures. Pulling down clears loadMore, resets page to 0 and
 * reloads. Pulling up sets loadMore and moves to the next page. Both set these fields on the
 * activity before calling queryRecords.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.util.Log;
import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class HistoryPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final LuckyLotteryHistoryActivity activity;

	HistoryPullListener(LuckyLotteryHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		Log.d(LuckyLotteryHistoryActivity.TAG, "onPullDownToRefresh");
		activity.loadMore = false;
		activity.page = 0;
		// 重新加载数据
		activity.queryRecords();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		Log.d(LuckyLotteryHistoryActivity.TAG, "onPullUpToRefresh");
		activity.loadMore = true;
		// The page is incremented before the query; for example, from page 0 a pull up requests
		// page 1.
		activity.page++;
		// 添加更多数据
		activity.queryRecords();
	}
}
