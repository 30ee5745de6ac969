/*
 * Handler for GroupDragActivity's record countdown: each message shows the current recordSeconds
 * through updateRecordTime and then decrements it, so 60 is displayed before the value becomes 59.
 */
package com.fenberix.yaya.ui.group;

import android.os.Handler;
import android.os.Message;

class GroupDragCountHandler extends Handler {

	final GroupDragActivity activity;

	GroupDragCountHandler(GroupDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.updateRecordTime(activity.recordSeconds);
		activity.recordSeconds--;
	}
};
