/*
 * When the toggle reports true, switches the live room to the room id captured at construction. A
 * false toggle does nothing.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

import de.greenrobot.event.EventBus;

class RoomSwitchClickListener implements OnViewToggleClickListener {
	final LiveRoomActivity activity;
	final Long roomId;

	RoomSwitchClickListener(LiveRoomActivity liveroomactivity, Long long1) {
		activity = liveroomactivity;
		roomId = long1;
	}

	public void onClick(View view, boolean flag) {
		if (flag) {
			activity.progressDialog.show();
			// roomId has to be assigned first, because switchRoom and the chair detail query both
			// read activity.roomId.
			activity.roomId = roomId;
			activity.liveView.closeLiveRoom();
			activity.liveView.switchRoom(activity.roomId);
			// Marks history as not yet loaded for the room being entered.
			activity.historyLoaded = false;
			YayaLogic.queryChairDetailInfoReq(activity.userSession.getFenberixId(), activity.roomId);
			EventBus.getDefault().post(new EventMessage(146, roomId));
		}
	}
}
