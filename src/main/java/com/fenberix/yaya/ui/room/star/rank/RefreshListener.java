/*
 * Turns both pull gestures on the board list into a page query through the activity's
 * StarRoomLogic, reading and writing the activity's package-private paging fields.
 */
package com.fenberix.yaya.ui.room.star.rank;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final StarContributionRankActivity activity;
	
	RefreshListener(StarContributionRankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting to 0 makes the response handler clear the list instead of appending to it.
		this.activity.pageIndex = 0;
		this.activity.starRoomLogic.onQueryContributionListReq(this.activity.starShowId, this.activity.pageIndex, this.activity.pageSize);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Requests the current pageIndex, which the handler advanced after the last non-empty
		// page; after page 0 loads, this requests page 1.
		this.activity.starRoomLogic.onQueryContributionListReq(this.activity.starShowId, this.activity.pageIndex, this.activity.pageSize);
	}
};
