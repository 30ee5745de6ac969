package com.fenberix.yaya.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

/**
 * Runs each countdown tick for ExchangeBindDialog on the handler's thread, updating the send-code
 * button from the dialog's countdown field.
 */
class CountdownHandler extends Handler {
	final ExchangeBindDialog dialog;
	
	CountdownHandler(ExchangeBindDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if(dialog.countdown > 0) {
				String str = "";
				// Values under 10 get a leading zero, so 9 shows as 09 while 59 stays 59.
				if(dialog.countdown >= 10) {
					str += dialog.countdown;
				} else {
					str += "0" + dialog.countdown;
				}
				dialog.sendCodeButton.setText(TextUtil.getFormattedString(R.string.please_wait_seconds,str));
				dialog.sendCodeButton.setTextColor(dialog.context.getResources().getColor(R.color.enable_color));
				dialog.countdown--;
			} else if(dialog.countdown == 0) {
				dialog.sendCodeButton.setText(TextUtil.getString2(R.string.get_the_code));
				dialog.sendCodeButton.setTextColor(dialog.context.getResources().getColor(R.color.white));
				dialog.sendCodeButton.setEnabled(true);
				dialog.stopCountdown();
			}
			break;
		}
	}
}
