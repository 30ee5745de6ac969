/*
 * Fires on the Timer's background thread and just posts a what-1 message to the dialog's handler,
 * leaving view changes to GiftBindHandler on the thread that owns the views.
 */
package com.fenberix.yaya.ui.dialog;

import android.os.Message;

import java.util.TimerTask;

class GiftBindTimerTask extends TimerTask {
	final GiftBindDialog dialog;

	GiftBindTimerTask(GiftBindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		Message msg = Message.obtain();
		msg.what = 1;
		dialog.handler.sendMessage(msg);
	}
}
