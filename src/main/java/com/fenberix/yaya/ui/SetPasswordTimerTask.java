/*
 * Timer task that sends a message whose what is 1 to the set-password activity's handler on each
 * run.
 */
package com.fenberix.yaya.ui;

import android.os.Message;

import java.util.TimerTask;

class SetPasswordTimerTask extends TimerTask {

	final SetPasswordActivity activity;

	SetPasswordTimerTask(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		this.activity.handler.sendMessage(message);
	}

}
