/*
 * Turns an upload callback into a Message whose what is the status code and obj the response text,
 * and queues it on the clip activity's uploadHandler so the result is handled there.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Message;

import com.fenberix.yaya.network.http.UploadResultListener;

class ClipImageUploadResultListener implements UploadResultListener {
	final ClipImageUploadListener2 uploadListener;
	ClipImageUploadResultListener(ClipImageUploadListener2 uploadListener) {
		this.uploadListener = uploadListener;
	}

	@Override
	public void notify(int statusCode, String content) {
		Message uploadMsg = Message.obtain();
		uploadMsg.what = statusCode;
		uploadMsg.obj = content;
		uploadListener.activity.uploadHandler.sendMessage(uploadMsg);
	}

}
