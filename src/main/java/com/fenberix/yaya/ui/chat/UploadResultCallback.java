/*
 * Bridges the HTTP result into SubjectsHandler: the response code becomes msg.what and the JSON
 * body msg.obj, so parsing and view updates run on the handler's thread whichever thread calls
 * notify.
 */
package com.fenberix.yaya.ui.chat;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class UploadResultCallback implements UploadResultListener {

	final ChatUserInfoActivity activity;

	UploadResultCallback(ChatUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void notify(int rseponseCode, String responseResultJson) {
		Log.d(ChatUserInfoActivity.TAG, "upLoadTopicSubjectReq:" + rseponseCode + "::::" + responseResultJson);
		Message msg = Message.obtain();
		msg.what = rseponseCode;
		msg.obj = responseResultJson;
		activity.handler.sendMessage(msg);
	}

}
