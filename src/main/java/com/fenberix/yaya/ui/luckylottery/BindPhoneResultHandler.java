/*
 * When a phone number is bound, calls the activity's sendPrizeInfo with the new number plus the
 * transaction id, receiver name and address already held on the activity.
 */
package com.fenberix.yaya.ui.luckylottery;

import com.fenberix.yaya.ui.dialog.BindPhoneDialog;

class BindPhoneResultHandler implements BindPhoneDialog.BindResultListener {

	final LuckyLotteryDialogActivity activity;

	BindPhoneResultHandler(LuckyLotteryDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindResultSucc(String phone_number) {

		activity.sendPrizeInfo(activity.transactionId, activity.receiverName, phone_number, activity.receiverAddress);
	}
}
