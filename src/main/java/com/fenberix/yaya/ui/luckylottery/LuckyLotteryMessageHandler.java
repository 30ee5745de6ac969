/*
 * Maps handler message codes to activity calls on the lottery screen; code 1 comes from the
 * animation listener and code 4 from the timer task.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.os.Handler;
import android.os.Message;

class LuckyLotteryMessageHandler implements Handler.Callback {
	final LuckyLotteryActivity activity;

	LuckyLotteryMessageHandler(LuckyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.onSpinFinished();
			break;
		case 2:
			activity.queryUserCurrency(activity.currencyType);
			activity.queryAllRecords();
			break;
		case 3:
			activity.checkDataReady();
			break;
		case 4:
			activity.queryAllRecords();
			break;
		case 5:
			activity.refreshRecordList();
			break;
		case 6:
			activity.enablePointerIfIdle();
			break;
		}
		// Returns true for every code, unknown ones included, so the Handler's own handleMessage
		// never runs for these messages.
		return true;
	}
}
