/*
 * Counts down RemovedBoundPhoneDetail's get-code button, one step per what-1 message. Ticks are
 * dropped while detail.instance is null. Otherwise a positive countdownSeconds disables the
 * button, shows the zero-padded remaining seconds and decrements the counter, and zero stops the
 * countdown and re-enables the button.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

class RemovedBoundPhoneDetailCountdownHandler extends Handler{
	final RemovedBoundPhoneDetail detail;
	
	RemovedBoundPhoneDetailCountdownHandler(RemovedBoundPhoneDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// instance supplies the Resources for the text colour, so the whole tick is skipped when
		// it is null.
		if (detail.instance != null) {
			switch (msg.what) {
			case 1:
				if (detail.countdownSeconds > 0) {
					String seconds = "";
					detail.getVerificationCodeButton.setEnabled(false);
					if (detail.countdownSeconds >= 10) {
						seconds += detail.countdownSeconds;
					} else {
						// 0 + "" + 5 yields "05", because the empty string turns the expression
						// into string concatenation instead of addition.
						seconds += 0 + "" + detail.countdownSeconds;
					}
					detail.getVerificationCodeButton.setText(TextUtil.getFormattedString(R.string.please_wait_seconds, seconds));
					detail.getVerificationCodeButton.setTextColor(detail.instance.getResources().getColor(R.color.white));
					detail.getVerificationCodeButton.setBackgroundResource(R.drawable.non_point);
					detail.countdownSeconds--;
				} else if (detail.countdownSeconds == 0) {
					detail.stopCountdown();
					detail.getVerificationCodeButton.setText(TextUtil.getString2(R.string.get_the_code));
					detail.getVerificationCodeButton.setEnabled(true);
					detail.getVerificationCodeButton.setTextColor(detail.instance.getResources().getColor(R.color.white));
					detail.getVerificationCodeButton.setBackgroundResource(R.drawable.btn_gift_copy_n);
				}
				break;
			default:
				break;
			}
		}
	}
}
