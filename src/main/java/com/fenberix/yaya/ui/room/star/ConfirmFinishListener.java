/*
 * Answer handler for a confirm dialog that finishes the star room activity only when the user
 * confirmed; a cancel leaves the room open.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class ConfirmFinishListener implements OnViewToggleClickListener {
	final LiveStarRoomActivity1 activity;

	ConfirmFinishListener(LiveStarRoomActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(View view, boolean isOk) {
		if (isOk)
			this.activity.finish();
	}
}
