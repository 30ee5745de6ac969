/*
 * Sends a watch-time request with flag "0" for the current show's transactionId. It is skipped if
 * the show info or transaction id is null.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.yaya.logic.YayaLogic;

class WatchTimeStopTask implements Runnable {
	final LiveRoomActivity activity;

	WatchTimeStopTask(LiveRoomActivity liveroomactivity) {
		activity = liveroomactivity;
	}

	public void run() {
		if (activity.showBaseInfo != null && activity.showBaseInfo.getTransactionId() != null)
			YayaLogic.watchLiveTimeTaskReq(activity.userSession.getFenberixId(), "0", activity.showBaseInfo.getTransactionId());
	}
}
