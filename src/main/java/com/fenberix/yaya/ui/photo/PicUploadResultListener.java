/*
 * Receives the photo upload result for UploadPhotosVideoActivity and turns a success into an
 * album-add request through AlbumLogic.addAlbumReq, carrying the caption, the voice file id and
 * the duration. Failures show a toast and close the progress dialog. On success the dialog stays
 * up until the activity's album-add response handler dismisses it. The compressed file at path is
 * deleted at the end of every call.
 */
package com.fenberix.yaya.ui.photo;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 上传图片回调接口
 */
class PicUploadResultListener implements UploadResultListener {
	final UploadPhotosVideoActivity activity;
	final String path;

	PicUploadResultListener(UploadPhotosVideoActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void notify(int httpState, String result) {
		Log.d("UploadPhotosVideoActivity", "result:" + result);
		if (httpState == AppConstants.CODE_SUCCESS) {// 上传成功
			if (CharSequenceUtil.isNotEmpty(result)) {
				try {
					Gson gson = new Gson();
					UploadFileRespInfo info = gson.fromJson(result, UploadFileRespInfo.class);
					String file_id = info.getFile_id();
					String thumbnail = info.getThumbnail();
					Log.d("TEST", "------------------------------------:" + result);
					activity.content = activity.contentEdit.getText().toString();
					// Newlines in the caption become spaces before it is sent.
					activity.content = activity.content.replaceAll("\n", " ");
					// If an album was chosen on PhotoMActivity (albumType not blank and belongId
					// not -1), the photo goes there with that type; otherwise the user's own id is
					// used as belongId, with type "1".
					if (TextUtil.isNotBlank(PhotoMActivity.albumType) && PhotoMActivity.belongId != -1) {
						AlbumLogic.addAlbumReq(activity.userPreferences.getUserId(), file_id, thumbnail, PhotoMActivity.belongId, activity.content, activity.voiceFileId, activity.voiceDuration,
								PhotoMActivity.albumType);
					} else {
						AlbumLogic.addAlbumReq(activity.userPreferences.getUserId(), file_id, thumbnail, activity.userPreferences.getUserId(), activity.content, activity.voiceFileId, activity.voiceDuration, "1");
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
						activity.progressDialog.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
						activity.progressDialog.dismiss();
					}
				}
			}
		} else {
			// 上传失败
			if (result != null && result.equals("222")) {
				ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_no_support));
			} else {
				ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
			}
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
		}
		// 删除临时压缩文件
		FileUtils.deleteRecursively(path);
	}
}
