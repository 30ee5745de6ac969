package com.fenberix.yaya.ui.room;

import com.fenberix.yaya.provider.RoomHistoryDao;

class LiveRoomProviderTask implements Runnable {
	final LiveRoomActivity activity;

	LiveRoomProviderTask(LiveRoomActivity liveroomactivity) {
		activity = liveroomactivity;
	}

	/**
	 * Records the current room in the user's room history, keyed by fenberixId and roomId.
	 */
	public void run() {
		RoomHistoryDao.saveRoomHistory(activity, activity.userSession.getFenberixId(), activity.roomId);
	}
}
