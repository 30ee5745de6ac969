/*
 * Timer task that posts a what-1 message to RemovedBoundPhoneDetail's handler on every run, so
 * each countdown tick is handled on the handler's thread.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Message;

import java.util.TimerTask;

class RemovedBoundPhoneDetailCountdownTask extends TimerTask {
	final RemovedBoundPhoneDetail detail;
	
	RemovedBoundPhoneDetailCountdownTask(RemovedBoundPhoneDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		detail.handler.sendMessage(message);
	}
}
