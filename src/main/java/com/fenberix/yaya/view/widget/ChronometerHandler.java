/*
 * Refreshes a SystemTimeChronometer once per second, because each handled message records the
 * time, updates the text and posts the next message 1000 ms later.
 */
package com.fenberix.yaya.view.widget;

import android.os.Handler;
import android.os.Message;

class ChronometerHandler extends Handler {
	final SystemTimeChronometer chronometer;

	ChronometerHandler(SystemTimeChronometer chronometer) {
		this.chronometer = chronometer;
	}

	@Override
	public void handleMessage(Message message) {
		// Once running is false no message is posted, which ends the loop; the message code is not
		// checked.
		if (this.chronometer.running) {
			//记录当前时间
			this.chronometer.setCurrentTime(System.currentTimeMillis());
			//设置时间
			this.chronometer.updateTimeText();
			//1秒后发出消息
			this.sendMessageDelayed(Message.obtain(this, 2), 1000L);
		}

	}
}
