/*
 * Click handler that closes the star room activity right away by finishing it, with no
 * confirmation step.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final LiveStarRoomActivity1 activity;

	CloseClickListener(LiveStarRoomActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
