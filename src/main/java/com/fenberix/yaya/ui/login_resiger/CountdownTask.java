/*
 * On each timer tick, posts a what==1 message to the register window's countdown handler, which
 * makes the button update there.
 */
package com.fenberix.yaya.ui.login_resiger;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final LoginWindowRegister02 register;

	CountdownTask(LoginWindowRegister02 window) {
		register = window;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		register.countdownHandler.sendMessage(message);
	}
}
