/*
 * When run, asks the live room activity to show its first-load dialog.
 */
package com.fenberix.yaya.ui.room;

class PostLoadTask implements Runnable {
	final LiveRoomActivity activity;

	PostLoadTask(LiveRoomActivity liveroomactivity) {
		activity = liveroomactivity;
	}

	public void run() {
		activity.showFirstLoadDialog();
	}
}
