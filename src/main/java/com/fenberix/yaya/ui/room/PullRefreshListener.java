/*
 * Connects pull gestures to the room list. A pull down resets the first-load flag, the no-more
 * flag, the empty text and pageIndex, then calls loadData from page 0. A pull up calls loadData
 * with the state as it stands.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * PullRefreshRecyclerView 下拉刷新和上拉加载更多操作监听器
 */
class PullRefreshListener implements PullRefreshRecyclerView.RefreshListener {

	final LiveRoomListActivity activity;
	
	PullRefreshListener(LiveRoomListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PtrFrameLayout ptrFrameLayout) {
		// 下拉刷新时标识firstLoad为true
		activity.firstLoad = true;
		// Any load-more still in progress is marked complete before the reset.
		if (activity.refreshView.isLoadingMore()) {
			activity.refreshView.refreshComplete();
		}
		// 先设置mRecyclerView的模式为可以上拉加载
		activity.refreshView.setNoMore(false);
		// 列表修改前，先恢复可用数据
		activity.refreshView.setEmptyText(5);
		// 恢复pageIndex的值
		activity.pageIndex = 0;
		// 下拉刷新与上拉加载调用同一方法
		activity.loadData();
	}

	@Override
	public void onPullUpToRefresh(PullRefreshRecyclerView pullRefreshRecyclerView) {
		activity.loadData();
	}

}
