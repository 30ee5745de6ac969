/*
 * Finishes the room list screen when the title bar's left button is tapped.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 标题栏左侧点击事件监听器
 * 
 */
class TitlebarLeftClickListener implements MyTitlebarView.OnLeftClickListener {
	final LiveRoomListActivity activity;

	TitlebarLeftClickListener(LiveRoomListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

}
