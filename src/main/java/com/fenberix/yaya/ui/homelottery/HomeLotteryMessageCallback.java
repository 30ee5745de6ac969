/*
 * Dispatches HomeLotteryActivity's handler messages: 1 finishes a spin, 2 queries the balance in
 * the current currency, 3 retries enabling the spin, and 6 re-enables the button after the start
 * lock. Other codes are ignored.
 */
package com.fenberix.yaya.ui.homelottery;

import android.os.Handler;
import android.os.Message;

class HomeLotteryMessageCallback implements Handler.Callback {

	final HomeLotteryActivity activity;

	HomeLotteryMessageCallback(HomeLotteryActivity activity) {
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
			break;
		case 3:
			activity.tryEnableSpin();
			break;
		case 6:
			activity.enableSpinButton();
			break;
		default:
			break;
		}
		// Returning true marks each message as handled, so the Handler's own handleMessage is not
		// called.
		return true;
	}
}
