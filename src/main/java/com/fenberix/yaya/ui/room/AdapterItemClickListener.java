/*
 * Opens the live room behind a tapped row of the room list adapter.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.ui.adapter.LiveRoomAdapter;
import com.fenberix.yaya.util.IntentLauncher;

/**
 * 给RecyclerView的adapter添加Item的点击事件
 * 并且实现IntentLauncher.openLiveRoomFromInfo完成打开房间的处理
 * 
 */
class AdapterItemClickListener implements LiveRoomAdapter.OnItemClickListener {
	final LiveRoomListActivity activity;
	
	AdapterItemClickListener(LiveRoomListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		// The row position indexes roomList directly, so the adapter must show that same list in
		// the same order.
		IntentLauncher.openLiveRoomFromInfo(activity.getActivityContext(),
				activity.roomList.get(position));
	}
}
