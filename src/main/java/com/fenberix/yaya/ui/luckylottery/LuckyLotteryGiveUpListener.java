/*
 * Confirm handler for the give-up prompt of the result dialog. On confirm it sends
 * receiveLotteryItemReq with the user id, the dialog's transactionId and the flag "0", then
 * dismisses the dialog; on cancel it does nothing.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.view.View;

import com.fenberix.yaya.logic.LuckyLotteryLogic;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class LuckyLotteryGiveUpListener implements OnViewToggleClickListener {
	final LuckyLotteryResultDialog dialog;

	LuckyLotteryGiveUpListener(LuckyLotteryResultDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v, boolean isConfirm) {
		if (isConfirm) {
			LuckyLotteryLogic.receiveLotteryItemReq(dialog.session.getFenberixId(),
					dialog.transactionId, "0");
			dialog.dismiss();
			dialog.dismiss();
		}
	}
}
