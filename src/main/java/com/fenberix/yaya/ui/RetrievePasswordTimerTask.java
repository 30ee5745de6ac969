/*
 * Timer task that sends a message whose what is 1 to the retrieve-password activity's handler on
 * each run, so the countdown steps run on the handler's thread instead of the timer thread.
 */
package com.fenberix.yaya.ui;

import android.os.Message;

import java.util.TimerTask;

class RetrievePasswordTimerTask extends TimerTask {

	final RetrievePasswordActivity activity;

	RetrievePasswordTimerTask(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		this.activity.handler.sendMessage(message);
	}

}
