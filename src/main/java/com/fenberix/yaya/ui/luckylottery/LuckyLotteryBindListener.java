/*
 * After a phone is bound in BindPhoneDialog, resubmits the winner info using the activity's
 * transactionId, winnerName and winnerAddress plus the newly bound number.
 */
package com.fenberix.yaya.ui.luckylottery;

import com.fenberix.yaya.ui.dialog.BindPhoneDialog;

class LuckyLotteryBindListener implements BindPhoneDialog.BindResultListener {
	final LuckyLotteryActivity activity;

	LuckyLotteryBindListener(LuckyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindResultSucc(String phoneNum) {
		activity.submitWinnerInfo(activity.transactionId, activity.winnerName,
				phoneNum, activity.winnerAddress);
	}
}
