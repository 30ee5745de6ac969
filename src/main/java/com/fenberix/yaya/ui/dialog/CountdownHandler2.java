/*
 * Runs on the dialog handler's thread and handles each what == 1 tick from CountdownTask2. It
 * shows the remaining seconds on codeButton, and when the count reaches 0 it restores the button
 * and stops the timer.
 */
package com.fenberix.yaya.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

  class CountdownHandler2 extends Handler{

	final BindPhoneDialog dialog;
	CountdownHandler2(BindPhoneDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:	if (dialog.countdown > 0) {
				// Pads to two digits, so 9 shows as "09" and 12 stays "12"; the count drops after
				// it is shown, so the 0 branch runs on the tick after 1 is displayed.
				String content = dialog.countdown >= 10 ? "" + dialog.countdown : "0" + dialog.countdown;
				dialog.codeButton.setText(TextUtil.getFormattedString(R.string.please_wait_seconds, new Object[]{content}));
				dialog.codeButton.setTextColor(dialog.context.getResources().getColor(R.color.enable_color));
				dialog.countdown--;
			} else if (dialog.countdown == 0) {
				dialog.codeButton.setText(TextUtil.getString2(R.string.get_the_code));
				dialog.codeButton.setTextColor(dialog.context.getResources().getColor(R.color.white));
				dialog.codeButton.setEnabled(true);
				dialog.stopCountdown();
			}
			break;
		default:
			break;
		}
	}

}
