/*
 * Opens the live room for a tapped card. It reads the room ID from the fragment's showList at the
 * clicked position, posts a hide event for that room's float window and a close event for the
 * float icon, then launches the room.
 */
package com.fenberix.yaya.ui.firstpage;

import android.view.View;

import com.fenberix.yaya.ui.adapter.LiveRoomAdapterV2;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindow;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindowIcon;
import com.fenberix.yaya.util.IntentLauncher;

class RoomItemClickListener implements LiveRoomAdapterV2.OnCardClickListener    {
	final LiveRecommendedFragment owner;
	
	RoomItemClickListener(LiveRecommendedFragment o) {
		owner = o;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		RoomFloatWindow.postHideEvent(owner.showList.get(position).getRoomId());
		RoomFloatWindowIcon.postCloseEvent();
		IntentLauncher.openLiveRoom(owner.getActivity(), owner.showList.get(position).getRoomId().longValue());
	}

}
