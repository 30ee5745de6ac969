/*
 * Forwards the receive click from the lottery result dialog to the activity's receiveItem with the
 * dialog's string value; the dialog is not dismissed here.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.app.Dialog;

class DialogClickHandler implements LuckyLotteryResultDialog.ReceiveClickListener {

	final LuckyLotteryDialogActivity activity;

	DialogClickHandler(LuckyLotteryDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(Dialog dialog, String value) {
		activity.receiveItem(value);
	}
}
