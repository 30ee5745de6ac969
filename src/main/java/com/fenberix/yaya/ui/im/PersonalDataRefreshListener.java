/*
 * Pull handler of the friend profile's scroll view. Pulling down resets the page offset to 0 and
 * pulling up adds one to it. Both then send an album query with page size 8.
 */
package com.fenberix.yaya.ui.im;

import android.widget.ScrollView;

import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.UuidUtil;

/**
 * 好友资料页刷新：下拉重新取第一页相册，上拉取下一页（每页8个）
 */
class PersonalDataRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final FriendsPersonalData activity;

	PersonalDataRefreshListener(FriendsPersonalData activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.pageOffset = 0;
		queryAlbums();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.pageOffset++;
		queryAlbums();
	}

	private void queryAlbums() {
		// A fresh uuid per request, so only the reply to this page is applied.
		activity.albumRequestId = UuidUtil.generateUuid();
		// Queries as the logged-in user for the profile's userId, with the fixed "1" argument, the
		// current offset and page size 8.
		AlbumLogic.queryAlbumsReq(activity.application.getUserInfo().getFenberixId(),
				activity.userId, "1", activity.pageOffset, 8, activity.albumRequestId);
	}
}
