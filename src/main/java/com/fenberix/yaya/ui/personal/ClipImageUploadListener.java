/*
 * Forwards an upload result to ClipImageActivity's uploadHandler as a message whose what is the
 * result code and whose obj is the raw result string, so the handler's thread processes it.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Message;

import com.fenberix.yaya.network.http.UploadResultListener;

class ClipImageUploadListener implements UploadResultListener{
	final ClipImageActivity activity;
	
	ClipImageUploadListener(ClipImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void notify(int code, String result) {
		Message message = Message.obtain();
		message.what = code;
		message.obj = result;
		activity.uploadHandler.sendMessage(message);
	}
}
