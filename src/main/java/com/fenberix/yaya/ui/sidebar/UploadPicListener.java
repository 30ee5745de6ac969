/*
 * Receives the result of one picture upload for the feedback activity and is built with the
 * temporary file path that it cleans up. On success it parses the JSON reply into an
 * UploadFileRespInfo, joins the file id and thumbnail into one fileList entry, and posts message 1
 * to mainHandler once fileList holds picCount entries. On failure it clears the upload flags,
 * hides the progress dialog and shows a toast. The temporary file is deleted afterwards in either
 * case.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ToastUtil;

final class UploadPicListener implements UploadResultListener {
	private final FeedbackActivity activity;
	private final String filePath;

	UploadPicListener(FeedbackActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	public void notify(int resultCode, String value) {
		Log.d(FeedbackActivity.TAG, "result:" + value);

		if (resultCode == AppConstants.CODE_SUCCESS) {
			activity.isUploadingPic = false;
			// A success with an empty reply adds no entry for this picture toward picCount.
			if (CharSequenceUtil.isNotEmpty(value)) {
				try {
					Gson gson = new Gson();
					UploadFileRespInfo fileRespInfo = gson.fromJson(value, UploadFileRespInfo.class);
					// 文件
					final String file_id = fileRespInfo.getFile_id();
					// 缩略图
					final String thumbnail_id = fileRespInfo.getThumbnail();
					String picPath = GuildUtils.joinPair(file_id, thumbnail_id);
					activity.fileList.add(picPath);
					Log.d(FeedbackActivity.TAG, "picList:" + activity.fileList.size() + "selPicNum:" + activity.picCount);
					// 全部上传成功
					if (activity.fileList.size() == activity.picCount) {
						activity.mainHandler.sendEmptyMessage(1);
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
			activity.isUploadingPic = false;
			activity.isUploading = false;
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}

			// A failure value of "222" selects the unsupported-file toast, and any other value,
			// including null, selects the generic failure toast.
			if (value != null && value.equals("222")) {// 文件不支持
				ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_no_support));
			} else {
				ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_fail));
			}
		}

		// 清除临时文件
		FileUtils.deleteRecursively(filePath);
	}
}
