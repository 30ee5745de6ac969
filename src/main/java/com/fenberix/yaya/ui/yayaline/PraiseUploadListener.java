package com.fenberix.yaya.ui.yayaline;

import android.os.Message;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

/**
 * Sends the reply page result to the activity handler: 2 with the raw body on success, -1 on
 * failure, which is the same code the reply failure uses.
 */
class PraiseUploadListener implements UploadResultListener {
	PraiseUploadListener(YayaLineSubjectInfoActivity activity){
		this.activity = activity;
	}
	final YayaLineSubjectInfoActivity activity;
	@Override
	public void notify(int resultCode, String result) {
		if (activity.handler != null) {
			if (resultCode == AppConstants.CODE_SUCCESS) {
				Message msg = Message.obtain();
				msg.what = 2;
				msg.obj = result;
				activity.handler.sendMessage(msg);
			} else {
				activity.handler.sendEmptyMessage(-1);
			}
		}
	}
}
