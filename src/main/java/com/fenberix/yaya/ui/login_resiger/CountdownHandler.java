/*
 * Shows the register window's code countdown on its code button whenever a what==1 message
 * arrives, decrementing the window's counter each tick, then stops the countdown and re-enables
 * the button once the counter reaches zero.
 */
package com.fenberix.yaya.ui.login_resiger;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;

class CountdownHandler extends Handler {
	final LoginWindowRegister02 register;

	CountdownHandler(LoginWindowRegister02 loginWindowRegister02) {
		register = loginWindowRegister02;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (register.countdownSeconds > 0) {
				register.codeButton.setEnabled(false);
				String secondsStr = "";
				// Pads single digits to two characters, so 7 shows as "07" while 12 stays "12".
				if (register.countdownSeconds >= 10) {
					secondsStr = secondsStr + register.countdownSeconds;
				} else {
					secondsStr = "0" + register.countdownSeconds;
				}

				register.codeButton.setText(register.getString(R.string.please_hold_for_a_moment, secondsStr));
				register.countdownSeconds--;
			} else if (register.countdownSeconds == 0) {
				register.stopCountdown();
				register.codeButton.setText(register.getString(R.string.get_the_code));
				register.codeButton.setEnabled(true);
			}
			break;

		default:
			break;
		}
	}
}
