/*
 * Clears the user's room history on tap. The database rows for the session's id go first, then the
 * in-memory list, and the adapter is told to redraw. Pull refresh is then disabled, and the
 * refresh view's empty text is set to 8, while the pull-down handler sets 5.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.provider.RoomHistoryDao;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

/**
 * 标题栏右侧点击事件监听器
 * 
 */
class TitlebarRightClickListener implements MyTitlebarView.OnRightClickListener {
	final LiveRoomListActivity activity;

	TitlebarRightClickListener(LiveRoomListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick(View v) {
		// 先将数据库中的数据清除
		RoomHistoryDao.deleteRoomHistoryByUser(activity.getActivityContext(),
				activity.userSession.getFenberixId());
		// 清除自身的List中的数据
		activity.roomList.clear();
		// 通知数据刷新
		activity.liveRoomAdapter.notifyDataSetChanged();
		// 刷新控件设置为不可刷新
		activity.refreshView.setMode(PullRefreshRecyclerView.RefreshMode.DISABLED);
		activity.refreshView.setEmptyText(8);
	}

}
