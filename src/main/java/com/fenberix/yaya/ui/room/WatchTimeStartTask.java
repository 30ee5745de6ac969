/*
 * Sends a watch-time request with flag "1" for the current show's transactionId. It is skipped
 * when either the show info or its transaction id is null.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.yaya.logic.YayaLogic;

class WatchTimeStartTask implements Runnable {
    final LiveRoomActivity activity;

    WatchTimeStartTask(LiveRoomActivity liveroomactivity) {
    	activity = liveroomactivity;
    }

    public void run() {
    	if(activity.showBaseInfo!= null && activity.showBaseInfo.getTransactionId() != null)
    		YayaLogic.watchLiveTimeTaskReq(activity.userSession.getFenberixId(), "1", activity.showBaseInfo.getTransactionId());
    }
}
