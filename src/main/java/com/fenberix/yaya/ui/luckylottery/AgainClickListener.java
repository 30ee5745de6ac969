/*
 * Handles the again button of the fail dialog by closing that dialog and then calling the
 * activity's onPointerClicked.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.app.Dialog;

class AgainClickListener implements FailDialog.OnClickAgainListener {

	final LuckyLotteryDialogActivity activity;

	AgainClickListener(LuckyLotteryDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickAgain(Dialog fail) {
		// The dialog is dismissed before onPointerClicked runs.
		fail.dismiss();
		activity.onPointerClicked();
	}
}
