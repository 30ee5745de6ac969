package com.fenberix.yaya.ui.room.star;

import android.view.View;

/**
 * Closes the room activity on any click.
 */
class CloseClickListener implements View.OnClickListener {
	final LiveStarRoomActivity1 activity;

	CloseClickListener(LiveStarRoomActivity1 paramLiveStarRoomActivity1) {
		this.activity = paramLiveStarRoomActivity1;
	}

	public void onClick(View paramView) {
		this.activity.finish();
	}
}
