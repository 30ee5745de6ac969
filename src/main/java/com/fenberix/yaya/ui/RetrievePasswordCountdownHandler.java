/*
 * Handler driving the verification code button's countdown on the retrieve-password screen; each
 * message whose what is 1, sent by RetrievePasswordTimerTask, advances it by one step.
 */
package com.fenberix.yaya.ui;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;

class RetrievePasswordCountdownHandler extends Handler {

	final RetrievePasswordActivity activity;

	RetrievePasswordCountdownHandler(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The value is shown first and then decremented: starting at 3, ticks show 03, 02, 01,
			// and the fourth tick, at 0, stops the countdown and restores the button. A negative
			// value matches neither branch, so the message does nothing.
			if (this.activity.countdown > 0) {
				this.activity.verificationCodeButton.setEnabled(false);
				String validTime = null;
				// Values below ten get a leading zero, so 7 is shown as 07 and 12 as 12.
				if (this.activity.countdown >= 10) {
					validTime = "" + this.activity.countdown;
				} else {
					validTime = "0" + this.activity.countdown;
				}
				this.activity.verificationCodeButton.setText(this.activity.getString(R.string.please_hold_for_a_moment, validTime));
				this.activity.verificationCodeButton.setTextColor(RetrievePasswordActivity.instance.getResources().getColor(R.color.white));
				this.activity.verificationCodeButton.setBackgroundResource(R.drawable.non_point);
				this.activity.countdown--;
			} else if (this.activity.countdown == 0) {
				// Once stopped, the error text is cleared and the button is re-enabled with its
				// idle text and background.
				this.activity.stopCountdown();
				this.activity.errorMessageView.setText("");
				this.activity.verificationCodeButton.setText(this.activity.getString(R.string.get_the_code));
				this.activity.verificationCodeButton.setEnabled(true);
				this.activity.verificationCodeButton.setTextColor(RetrievePasswordActivity.instance.getResources().getColor(R.color.white));
				this.activity.verificationCodeButton.setBackgroundResource(R.drawable.btn_gift_copy_n);
			}
			break;
		default:
			break;
		}
	}
}
