/*
 * Timer task that, on each tick, posts a CountdownUiUpdater to the activity's UI thread.
 */
package com.fenberix.yaya.ui.snapchat;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final SnapChatActivity activity;
	  CountdownTask(SnapChatActivity act) {
	    activity = act;
	  }
	@Override
	public void run() {
		activity.runOnUiThread(new CountdownUiUpdater(this));
	}
}
