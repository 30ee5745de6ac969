/*
 * Forwards one refreshed topic to the activity's handler as message 2; null or empty bodies are
 * dropped without a message, and the result code is not checked.
 */
package com.fenberix.yaya.ui.group;

import android.os.Message;

import com.fenberix.yaya.network.http.UploadResultListener;

class GroupTopicUploadResultListener implements UploadResultListener {
	final GroupTopicUploadThread uploadThread;

	GroupTopicUploadResultListener(GroupTopicUploadThread uploadThread) {
		this.uploadThread = uploadThread;
	}

	@Override
	public void notify(int result, String resultStr) {
		if (resultStr == null || resultStr.equals(""))
			return;
		Message msg = Message.obtain();
		msg.what = 2;
		msg.obj = resultStr;
		uploadThread.activity.handler.sendMessage(msg);

	}
}
