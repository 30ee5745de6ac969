/*
 * Timer task that posts code 4 to uiHandler; LuckyLotteryMessageHandler turns that code into
 * queryAllRecords.
 */
package com.fenberix.yaya.ui.luckylottery;

import java.util.TimerTask;

class LuckyLotteryTimerTask extends TimerTask {
	final LuckyLotteryActivity activity;

	LuckyLotteryTimerTask(LuckyLotteryActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.uiHandler.obtainMessage(4).sendToTarget();
	}
}
