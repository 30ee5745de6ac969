/*
 * Posts a what = 1 message to the dialog's handler on every timer run, so ticks leave the timer
 * thread.
 */
package com.fenberix.yaya.ui.dialog;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final ExchangeBindDialog dialog;
	
	CountdownTask(ExchangeBindDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		dialog.handler.sendMessage(message);	
	}
}
