/*
 * Handles each countdown tick for GiftBindDialog: a what-1 message either shows the remaining
 * seconds on the code button or, at 0, restores the button and stops the timer.
 */
package com.fenberix.yaya.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

class GiftBindHandler extends Handler {

	final GiftBindDialog dialog;

	GiftBindHandler(GiftBindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (dialog.countdown > 0) {

				// Pads single digits: 9 gives "09", and 10 gives "10".
				String countdowTime = dialog.countdown >= 10 ? dialog.countdown + "" : "0" + dialog.countdown;

				dialog.codeButton.setText(TextUtil.getFormattedString(R.string.please_wait_seconds, new Object[] { countdowTime }));

				// Decremented after display, so 59 is shown first and 01 last before the reset
				// tick.
				dialog.countdown--;

			} else if (dialog.countdown == 0) {
				dialog.codeButton.setText(TextUtil.getString2(R.string.get_the_code));
				dialog.codeButton.setTextColor(dialog.context.getResources().getColor(R.color.white));
				dialog.codeButton.setEnabled(true);
				// Cancels the Timer so that no further ticks arrive after the reset.
				dialog.stopCountdown();
			}
			break;
		default:
			break;
		}
	}
}
