/*
 * A click on any view this listener is attached to makes the activity exit the room.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

class RoomClickListener implements View.OnClickListener {
	final LiveRoomActivity activity;

	RoomClickListener(LiveRoomActivity liveroomactivity) {
		activity = liveroomactivity;
	}

	public void onClick(View view) {
		activity.exitRoom();
	}
}
