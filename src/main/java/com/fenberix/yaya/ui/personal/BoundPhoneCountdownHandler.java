/*
 * Runs one tick of BoundPhone's verification-code countdown for each message whose what is 1.
 * While countdownSeconds is positive, it disables the send button, shows the remaining seconds and
 * decrements the counter. At zero, it stops the countdown and restores the button's text, colour,
 * background and enabled state.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

class BoundPhoneCountdownHandler extends Handler{
	final BoundPhone phone;
	
	BoundPhoneCountdownHandler(BoundPhone phone) {
		this.phone = phone;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (phone.countdownSeconds > 0) {
				String seconds = "";
				phone.sendCodeButton.setEnabled(false);
				// Pads single digits to two characters, e.g. 9 becomes "09" while 10 stays "10".
				if (phone.countdownSeconds >= 10) {
					seconds += phone.countdownSeconds;
				} else {
					seconds += 0 + "" + phone.countdownSeconds;
				}
				phone.sendCodeButton.setText(TextUtil.getFormattedString(R.string.please_wait_seconds, seconds));
				phone.sendCodeButton.setTextColor(BoundPhone.currentInstance.getResources().getColor(R.color.white));
				phone.sendCodeButton.setBackgroundResource(R.drawable.non_point);
				// Decrementing after display means a start of 60 shows 60 first and reaches the
				// restore branch on the tick after 1 is shown.
				phone.countdownSeconds--;
			} else if (phone.countdownSeconds == 0) {
				phone.stopCountdown();
				phone.sendCodeButton.setText(TextUtil.getString2(R.string.get_the_code));
				phone.sendCodeButton.setEnabled(true);
				phone.sendCodeButton.setTextColor(BoundPhone.currentInstance.getResources().getColor(R.color.white));
				phone.sendCodeButton.setBackgroundResource(R.drawable.btn_gift_copy_n);
			}
			break;
		default:
			break;
		}
	}
}
