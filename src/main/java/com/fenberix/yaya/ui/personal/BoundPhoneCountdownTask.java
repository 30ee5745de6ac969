/*
 * Timer task that posts a what-1 message to BoundPhone's countdownHandler on each run, so the
 * button updates run on the handler's thread, not the timer thread.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Message;

import java.util.TimerTask;

class BoundPhoneCountdownTask extends TimerTask{
	final BoundPhone phone;
	
	BoundPhoneCountdownTask(BoundPhone phone) {
		this.phone = phone;
	}
	
	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		phone.countdownHandler.sendMessage(message);
	}
}
