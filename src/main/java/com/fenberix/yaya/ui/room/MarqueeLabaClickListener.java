/*
 * Opens the manager's own room when a speaker marquee is tapped, by posting a UserIdEvent built
 * from the manager's roomId as read at tap time.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.eventbus.event.UserIdEvent;

import de.greenrobot.event.EventBus;

class MarqueeLabaClickListener implements View.OnClickListener {

	final RoomMarqueeManager manager;

	MarqueeLabaClickListener(RoomMarqueeManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
		UserIdEvent viewRoomEvent = new UserIdEvent(manager.roomId);
		EventBus.getDefault().post(viewRoomEvent);
	}

}
