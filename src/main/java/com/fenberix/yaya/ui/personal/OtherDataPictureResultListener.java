/*
 * Logs the picture request's result, then forwards the status code and response text as a
 * Message's what and obj to the details screen's handler.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class OtherDataPictureResultListener implements UploadResultListener {

	final OtherDataDetails details;

	OtherDataPictureResultListener(OtherDataDetails details) {
		this.details = details;
	}
	@Override
	public void notify(int statusCode, String content) {
		Log.d(OtherDataDetails.logTag, "GetTopicPicturesReq:" + statusCode + "::::" + content);
		Message msg = Message.obtain();
		msg.what = statusCode;
		msg.obj = content;
		details.handler.sendMessage(msg);
	}

}
