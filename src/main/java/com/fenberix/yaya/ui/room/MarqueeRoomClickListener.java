/*
 * Opens the room named by a gift broadcast when its marquee is tapped, posting a UserIdEvent with
 * the room id taken from that broadcast rather than the manager's room.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.eventbus.event.UserIdEvent;

import de.greenrobot.event.EventBus;

class MarqueeRoomClickListener implements View.OnClickListener {

	final RoomMarqueeManager manager;
	final Long roomId;
	
	MarqueeRoomClickListener(RoomMarqueeManager manager, Long roomId) {
		this.manager = manager;
		this.roomId = roomId;
	}

	@Override
	public void onClick(View view) {
		UserIdEvent viewRoomEvent = new UserIdEvent(roomId);
		EventBus.getDefault().post(viewRoomEvent);
	}

}
