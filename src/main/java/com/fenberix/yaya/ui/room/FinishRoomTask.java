/*
 * When run, dismisses the live room's loading dialog and then finishes the activity.
 */
package com.fenberix.yaya.ui.room;

class FinishRoomTask implements Runnable {
	final LiveRoomActivity activity;

	FinishRoomTask(LiveRoomActivity liveroomactivity) {
		activity = liveroomactivity;
	}

	public void run() {
		activity.loadingDialog.dismiss();
		activity.finish();
	}
}
