/*
 * Forwards an upload result to the feedback activity's handler. Success sends message 2 with the
 * server's JSON string; any nonzero code sends message 3.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Message;

import com.fenberix.yaya.network.http.UploadResultListener;

class UploadMessageListener implements UploadResultListener {
	final YayaFeedbackActivity activity;

	UploadMessageListener(YayaFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void notify(int resultCode, String result) {
		if (0 == resultCode) {
			Message message = Message.obtain();
			message.what = 2;
			message.obj = result;
			this.activity.uiHandler.sendMessage(message);
		} else {
			this.activity.uiHandler.sendEmptyMessage(3);
		}
	}
}
