/*
 * Reports a reply upload result to the subject detail activity's handler, after logging it.
 * Success sends message 1 with the raw body, and any other code sends -1. When the handler is
 * null, nothing is sent.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

class ReplyUploadListener implements UploadResultListener {
	ReplyUploadListener(YayaLineSubjectInfoActivity activity){
		this.activity = activity;
	}
	final YayaLineSubjectInfoActivity activity;
	@Override
	public void notify(int resultCode, String result) {
		Log.d(activity.TAG, "upLoadPublishSubjectReplyReq:" + resultCode + ":" + result);
		if (activity.handler != null) {
			if (resultCode == AppConstants.CODE_SUCCESS) {
				Message msg = Message.obtain();
				msg.obj = result;
				msg.what = 1;
				activity.handler.sendMessage(msg);
			} else {
				activity.handler.sendEmptyMessage(-1);
			}
		}
	}

}
