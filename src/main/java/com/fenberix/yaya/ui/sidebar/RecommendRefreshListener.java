/*
 * Pages the activity's recommended users list. Pulling down resets pageIndex to 0 and pulling up
 * advances it by one. Either way a hot users query is sent for the current user, with pageSize and
 * a freshly generated request UUID.
 */
package com.fenberix.yaya.ui.sidebar;

import android.widget.ListView;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.UuidUtil;

final class RecommendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final AttentionRecommendActivity activity;

	RecommendRefreshListener(AttentionRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 0;
		//刷新推荐关注列表
		UserLogic.queryHotUsersReq(activity.preferences
				.getQueryUserInfo().getFenberixId(), activity.pageIndex, activity.pageSize,
				UuidUtil.generateUuid());
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageIndex moves forward before any reply arrives, so each pull-up asks for the next page
		// after the last one requested.
		activity.pageIndex = activity.pageIndex+1;
		//刷新推荐关注列表
		UserLogic.queryHotUsersReq(activity.preferences
				.getQueryUserInfo().getFenberixId(), activity.pageIndex, activity.pageSize,
				UuidUtil.generateUuid());
	}

}
