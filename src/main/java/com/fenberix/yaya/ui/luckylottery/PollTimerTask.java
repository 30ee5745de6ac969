/*
 * Runs on the Timer's thread and only posts message 4 to the activity's uiHandler, so the periodic
 * status refresh happens on the handler's thread.
 */
package com.fenberix.yaya.ui.luckylottery;

import java.util.TimerTask;

class PollTimerTask extends TimerTask {

	final LuckyLotteryDialogActivity activity;

	PollTimerTask(LuckyLotteryDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uiHandler.obtainMessage(4).sendToTarget();
	}
}
