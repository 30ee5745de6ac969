/*
 * When BindPhoneDialog reports a successful binding, submits the winner details
 * HomeLotteryActivity stored earlier, using the newly bound number rather than a stored phone.
 */
package com.fenberix.yaya.ui.homelottery;

import com.fenberix.yaya.ui.dialog.BindPhoneDialog;

class HomeLotteryBindResultListener implements BindPhoneDialog.BindResultListener {

	final HomeLotteryActivity activity;

	HomeLotteryBindResultListener(HomeLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindResultSucc(String tel) {
		activity.submitWinnerInfo(activity.transactionId, activity.winnerName, tel, activity.winnerAddress);
	}
}
