/*
 * After a phone is bound in BindPhoneDialog, opens the commit screen through submitBindInfo, using
 * the detail screen's transaction id, the stored receiver name and address, and the new number.
 */
package com.fenberix.yaya.ui.luckylottery;

import com.fenberix.yaya.ui.dialog.BindPhoneDialog;

class WinningDetailBindListener implements BindPhoneDialog.BindResultListener {
	final LuckyLotteryWinningDetailActivity activity;

	WinningDetailBindListener(LuckyLotteryWinningDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindResultSucc(String phoneNum) {

		activity.submitBindInfo(activity.lotteryTransactionId,
				activity.receiverName, phoneNum, activity.receiverAddress);
	}

}
