/*
 * Handles the result of an avatar upload for OwnDataDetails. On a success code with a non-empty
 * body, it parses the returned file id, stores it as avatarFileId and sends a user-info update
 * carrying that id. On any other code, it shows a failure toast and closes the progress dialog.
 * The local file at path is deleted after every outcome.
 */
package com.fenberix.yaya.ui.personal;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

class AvatarUploadListener implements UploadResultListener {
	final String path;
	final OwnDataDetails details;
	
	AvatarUploadListener(OwnDataDetails details, String path) {
		this.details = details;
		this.path = path;
	}
	@Override
	public void notify(int code, String json) {
		// CODE_SUCCESS is a boxed number, so longValue() unboxes it and the comparison with the
		// int code is numeric rather than by reference.
		if (code == AppConstants.CODE_SUCCESS.longValue()) {
			if (CharSequenceUtil.isNotEmpty(json)) {// 上传成功并有返回图片id
				Gson gson = new Gson();
				try {
					UploadFileRespInfo data = gson.fromJson(json, UploadFileRespInfo.class);
					details.avatarFileId = data.getFile_id();
					// Only the user's id and the new avatar file id are filled in; every other
					// argument is null.
					GirlLogic.setUserInfoReq(
							details.userSession.getUserInfo().getFenberixId(),
							null,
							null,
							details.avatarFileId,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							null);
				} catch (JsonSyntaxException e) {
					// A malformed body leaves avatarFileId unchanged and sends no update; only the
					// dialog is closed, and no toast is shown.
					e.printStackTrace();
					// 上传头像失败
					if (details.progressDialog.isShowing()) {
						details.progressDialog.dismiss();
					}
				}
			}
		} else {
			// 上传头像失败
			ToastUtil.showToast(details, details.getString(R.string.upload_pic_fail));
			if (details.progressDialog.isShowing()) {
				details.progressDialog.dismiss();
			}
		}
		// Runs after every branch, including a parse failure, because the catch block does not
		// return.
		FileUtils.deleteRecursively(path);
	}
};
