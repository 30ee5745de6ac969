/*
 * Handles the result of one picture upload for the voice post screen. On success it parses the
 * JSON reply and joins the file id and thumbnail into one uploadedPicPaths entry. When the entry
 * count reaches uploadTotal, it either uploads the voice or sends sendHandler message 1 to
 * publish. Failures clear uploadInProgress, which stops PicUploadThread, and report through a
 * toast or message 100. Afterwards the local file at picPath is deleted.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;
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

class PicUploadListener implements UploadResultListener {
	PicUploadListener(PostVoiceActivity activity,String path){
		this.activity = activity;
		this.picPath = path;
	}
	final PostVoiceActivity activity;
	final String picPath;
	@Override
	public void notify(int resultCode, String result) {

		Log.d(PostVoiceActivity.TAG, "result:" + result);

		if (resultCode == AppConstants.CODE_SUCCESS) {
			// Clearing uploadingFlag first lets PicUploadThread start the next picture, even if
			// parsing below fails.
			activity.uploadingFlag = false;
			if (CharSequenceUtil.isNotEmpty(result)) {
				try {
					Gson gson = new Gson();
					UploadFileRespInfo json2Bean = gson.fromJson(result,
							UploadFileRespInfo.class);
					String file_id = json2Bean.getFile_id();
					String thumbnail = json2Bean.getThumbnail();
					String fileAndSmallFile = GuildUtils.joinPair(file_id, thumbnail);
					activity.uploadedPicPaths.add(fileAndSmallFile);
					Log.d(PostVoiceActivity.TAG, "picList:" + activity.uploadedPicPaths.size()+ "selPicNum:" + activity.uploadTotal);
					// With uploadTotal 3, only the third successful reply moves on; the first two
					// just add entries.
					if (activity.uploadedPicPaths.size() == activity.uploadTotal) {
						if (activity.voiceUri != null) {
							activity.uploadVoice();
						} else {
							activity.sendHandler.sendEmptyMessage(1);
						}
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					if ((activity.progressDialog != null)
							&& activity.progressDialog.isShowing()) {
						activity.progressDialog.dismiss();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if ((activity.progressDialog != null)
							&& activity.progressDialog.isShowing()) {
						activity.progressDialog.dismiss();
					}
				}
			} else {
				activity.uploadInProgress = false;
				if ((activity.progressDialog != null)
						&& activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				String text = activity.getString(R.string.upload_pic_fail);
				ToastUtil.showToast(activity, text);
			}
		} else {
			activity.uploadInProgress = false;
			String text = null;
			// A body of "222" picks the upload_pic_no_support text; any other failure uses
			// upload_pic_fail.
			if ((result != null) && result.equals("222")) {
				text = activity.getString(R.string.upload_pic_no_support);
			} else {
				text = activity.getString(R.string.upload_pic_fail);
			}
			// Message 100 makes PostSubjectHandler reset both upload flags, clear uploadedPicPaths
			// and toast this text.
			Message msg = Message.obtain();
			msg.what = 100;
			msg.obj = text;
			activity.sendHandler.sendMessage(msg);
		}
		FileUtils.deleteRecursively(picPath);
	}
}
