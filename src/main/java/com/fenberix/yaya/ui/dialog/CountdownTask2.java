/*
 * Runs on the Timer's background thread and only posts a what == 1 message, leaving every view
 * change to the dialog's handler.
 */
package com.fenberix.yaya.ui.dialog;

import android.os.Message;

import java.util.TimerTask;

  class CountdownTask2 extends TimerTask{
	
	final BindPhoneDialog dialog;
	CountdownTask2(BindPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		dialog.handler.sendMessage(message);
	}

}
