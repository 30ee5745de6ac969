/*
 * Once a phone is bound in BindPhoneDialog, calls sendWinnerInfo on the history screen with its
 * stored transactionId, receiverName and receiverAddress and the new number.
 */
package com.fenberix.yaya.ui.luckylottery;

import com.fenberix.yaya.ui.dialog.BindPhoneDialog;

class LuckyLotteryHistoryBindListener implements BindPhoneDialog.BindResultListener {
	final LuckyLotteryHistoryActivity activity;

	LuckyLotteryHistoryBindListener(LuckyLotteryHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindResultSucc(String phoneNum) {
		activity.sendWinnerInfo(activity.transactionId, activity.receiverName,
				phoneNum, activity.receiverAddress);
	}
}
