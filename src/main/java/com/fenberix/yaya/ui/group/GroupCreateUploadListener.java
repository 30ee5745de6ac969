/*
 * Handles the result of the group-icon upload started from GroupCreateActivity. A success code
 * with a non-empty body is parsed by Gson into UploadFileRespInfo. Its file id becomes the
 * activity's iconUrl and is loaded into headImage. An empty body, a parse error or a failure code
 * shows the upload-failed toast instead. Every path deletes the camera capture file when
 * cameraFilePath is set, and the loading dialog is closed last in each case.
 */
package com.fenberix.yaya.ui.group;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class GroupCreateUploadListener implements UploadResultListener {

	final GroupCreateActivity activity;

	GroupCreateUploadListener(GroupCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void notify(int code, String result) {
		// code is an int, widened to long for the comparison with the success constant's long
		// value.
		if (code == AppConstants.CODE_SUCCESS.longValue()) {
			if (CharSequenceUtil.isNotEmpty(result)) {
				try {
					UploadFileRespInfo uploadRespInfo = new Gson().fromJson(result, UploadFileRespInfo.class);
					activity.iconUrl = uploadRespInfo.getFile_id();
					ImageLoaderUtils.displayImage(uploadRespInfo.getFile_id(), activity.headImage, DisplayOptions.groupHeadOptions());
					if (TextUtil.isNotBlank(activity.cameraFilePath)) {
						// The local capture file is removed on this success path, just as on each
						// failure path below.
						FileUtils.deleteRecursively(activity.cameraFilePath);
					}
				} catch (JsonSyntaxException e) {
					Log.d(GroupCreateActivity.TAG, "1");
					e.printStackTrace();
					ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
					if (TextUtil.isNotBlank(activity.cameraFilePath)) {
						FileUtils.deleteRecursively(activity.cameraFilePath);
					}
				}
			} else {
				Log.d(GroupCreateActivity.TAG, "2");
				ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
				if (TextUtil.isNotBlank(activity.cameraFilePath)) {
					FileUtils.deleteRecursively(activity.cameraFilePath);
				}
			}
		} else {
			Log.d(GroupCreateActivity.TAG, "3");
			ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
			if (TextUtil.isNotBlank(activity.cameraFilePath)) {
				FileUtils.deleteRecursively(activity.cameraFilePath);
			}
		}

		// Runs after every branch, so the loading dialog closes on success and failure alike.
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

}
