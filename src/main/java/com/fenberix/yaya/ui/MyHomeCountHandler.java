/*
 * Handler that shows or hides the home screen's secretary icon from messages whose what is 4 and
 * whose obj is a SecretaryEvent.
 */
package com.fenberix.yaya.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenberix.yaya.eventbus.event.SecretaryEvent;

class MyHomeCountHandler extends Handler {

	final MyHomeActivity2 activity;

	MyHomeCountHandler(MyHomeActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 4:
			SecretaryEvent event = (SecretaryEvent) msg.obj;
			// A null event or a count of zero or less hides the icon; any positive count shows it.
			if (null != event && event.getCount() > 0) {
				this.activity.secretaryIcon.setVisibility(View.VISIBLE);
			} else {
				this.activity.secretaryIcon.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

}
