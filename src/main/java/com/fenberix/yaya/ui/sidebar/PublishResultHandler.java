/*
 * Main-thread handler that drives publishing a feedback post. Message 1 builds a PublishSubjectReq
 * from the logged-in user, the typed text and the uploaded picture list, and posts it on EventBus.
 * UploadMessageListener sends 2 with the server's JSON or 3 on failure. The picture upload thread
 * sends 100 when an upload fails.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectResp;
import com.fenberix.yaya.ui.bar.YayaFeedbackListActivity;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

class PublishResultHandler extends Handler {
	final YayaFeedbackActivity activity;

	PublishResultHandler(YayaFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		Log.d(YayaFeedbackActivity.TAG, message.what + ":what");
		switch (message.what) {
		case 1: {
			QueryUserInfo userInfo = activity.userManager.getUserInfo();
			// Without user info nothing is sent; the progress dialog is closed and the user is
			// asked to log in again.
			if (userInfo == null) {
				activity.progressDialog.dismiss();
				activity.showMessage(activity
						.getString(R.string.login_try_again));
				break;
			}
			activity.progressDialog.setMessage(activity
					.getString(R.string.tip_load_message));
			activity.progressDialog.show();

			PublishSubjectReq publishReq = new PublishSubjectReq();
			publishReq.setFenberixId(userInfo.getFenberixId());
			publishReq.setAppId(DeviceInfo.getAppId());
			publishReq.setContent(activity.editContent.getText().toString());
			publishReq.setAnonymous("0");
			publishReq.setIcon(userInfo.getIconUrl());
			publishReq.setNickName(userInfo.getNickName());
			// uploadedList must already hold the picture upload results before message 1 arrives,
			// or the post goes out with whatever it holds.
			publishReq.setPics(activity.uploadedList);
			publishReq.setRoomId(AppConstants.CODE_SERVER_ERROR);
			publishReq.setRoomName(AppConstants.getFeedBackKey());
			publishReq.setToken("pc");
			publishReq.setStar(userInfo.getStar());

			EventBus.getDefault().post(publishReq);
			break;
		}
		case 2: {
			activity.progressDialog.dismiss();
			String respStr = (String) message.obj;
			Gson gson = new Gson();
			PublishSubjectResp response = gson.fromJson(respStr,
					PublishSubjectResp.class);
			// Result 0 means success: the feedback list is flagged to refresh and this screen
			// closes. Any other value shows a retry message.
			if (response.getResult().longValue() == 0l) {
				YayaFeedbackListActivity.needRefresh = true;
				activity.finish();
			} else {
				activity.showMessage(TextUtil
						.getString2(R.string.post_fail_try_again_later));
			}
			break;
		}
		case 3:
			activity.progressDialog.dismiss();
			activity.showMessage(TextUtil
					.getString2(R.string.post_fail_try_again_later));
			break;
		// Clearing isUploadStarted ends the upload thread's loop, and clearing isUploadingPic lets
		// a later upload run. Emptying uploadedList keeps earlier results out of the next attempt.
		case 100:
			activity.isUploadStarted = false;
			activity.progressDialog.dismiss();
			activity.isUploadingPic = false;
			ToastUtil.showToast(activity, TextUtil.getString2(R.string.network_exception));
			activity.uploadedList.clear();
			break;
		default:
			break;
		}
	}
}
