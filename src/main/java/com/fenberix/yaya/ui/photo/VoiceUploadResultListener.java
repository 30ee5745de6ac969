/*
 * Handles the voice clip upload result for UploadPhotosVideoActivity: a successful, non-empty
 * reply is parsed for the file id, which is stored in voiceFileId before the photo upload starts.
 * Any other outcome closes the progress dialog and ends the chain without uploading the photo,
 * with a failure toast except on a JSON parse error.
 */
package com.fenberix.yaya.ui.photo;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 上传语音回调接口
 */
class VoiceUploadResultListener implements UploadResultListener {
	final UploadPhotosVideoActivity activity;

	VoiceUploadResultListener(UploadPhotosVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void notify(int httpState, String result) {
		// CODE_SUCCESS is held in a Long, and comparing it with the int unboxes it, so this is a
		// numeric comparison and not a reference comparison.
		Long r = AppConstants.CODE_SUCCESS;
		if (httpState == r) {
			if (CharSequenceUtil.isNotEmpty(result)) {
				try {
					Gson gson = new Gson();
					UploadFileRespInfo info = gson.fromJson(result, UploadFileRespInfo.class);
					activity.voiceFileId = info.getFile_id();
					activity.uploadPhoto();
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					if (activity.progressDialog.isShowing()) {
						activity.progressDialog.dismiss();
					}
				}

			} else {
				ToastUtil.showToast(activity, activity.getString(R.string.upload_voice_fail));
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
			}

		} else {
			ToastUtil.showToast(activity, activity.getString(R.string.upload_voice_fail));
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
		}
	}
}
