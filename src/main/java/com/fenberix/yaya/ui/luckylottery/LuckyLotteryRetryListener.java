/*
 * Retry handler for the failure dialog: it closes that dialog, then calls drawLottery on the
 * activity to draw again.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.app.Dialog;

class LuckyLotteryRetryListener implements FailDialog.OnClickAgainListener {
	final LuckyLotteryActivity activity;

	LuckyLotteryRetryListener(LuckyLotteryActivity activity) {
		this.activity = activity;
	}

	public void onClickAgain(Dialog dialog) {
		dialog.dismiss();
		activity.drawLottery();
	}
}
