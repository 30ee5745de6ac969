/*
 * Handler callback that toggles the home screen's message icon from an Integer count sent with
 * what 2.
 */
package com.fenberix.yaya.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyHomeMessageCallback implements Handler.Callback {

	final MyHomeActivity2 activity;

	MyHomeMessageCallback(MyHomeActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			Integer count = (Integer) msg.obj;
			// Zero or a negative count hides the icon.
			if (count <= 0) {
				this.activity.messageIcon.setVisibility(View.GONE);

			} else {
				this.activity.messageIcon.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
		// Returning false lets the owning Handler's own handleMessage run after this callback.
		return false;
	}

}
