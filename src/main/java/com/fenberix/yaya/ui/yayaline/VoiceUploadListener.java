/*
 * Handles a voice file upload result for the voice post screen. A successful reply with a body is
 * parsed for its file id, which is stored in voiceFileName; sendHandler then gets message 1 to
 * publish the subject. An empty body or a failing result code shows a toast and dismisses the
 * progress dialog. A JSON syntax error only dismisses the dialog. No upload flags change here.
 */
package com.fenberix.yaya.ui.yayaline;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class VoiceUploadListener implements UploadResultListener {
	VoiceUploadListener(PostVoiceActivity activity){
		this.activity = activity;
	}
	final PostVoiceActivity activity;
	@Override
	public void notify(int resultCode, String result) {
		if (resultCode == AppConstants.CODE_SUCCESS) {

			if (CharSequenceUtil.isNotEmpty(result)) {
				try {
					Gson gson = new Gson();
					UploadFileRespInfo json2Bean = gson.fromJson(result,
							UploadFileRespInfo.class);
					// Message 1 builds the request from voiceFileName, so the id must be stored
					// before the message is sent.
					activity.voiceFileName = json2Bean.getFile_id();
					Log.d(PostVoiceActivity.TAG, "语音地址：" + activity.voiceFileName);
					activity.sendHandler.sendEmptyMessage(1);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					if (activity.progressDialog.isShowing()) {
						activity.progressDialog.dismiss();
					}
				}
			} else {
				ToastUtil.showToast(activity.getContext(),
						activity.getString(R.string.network_exception));
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
			}
		} else {
			ToastUtil.showToast(activity.getContext(),
					TextUtil.getString2(R.string.upload_voice_fail));
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
		}
	}
}
