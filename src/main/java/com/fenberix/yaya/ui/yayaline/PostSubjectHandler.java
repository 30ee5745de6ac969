/*
 * Main-thread hub for posting a voice subject, switching on message codes sent by the upload
 * listeners. Code 1 shows the progress dialog and sends a PublishSubjectReq built from the user's
 * profile, the uploaded picture entries and the voice file id. The reply comes back through
 * PublishSubjectListener as 200 or 300. Code 100 aborts: it clears both upload flags and the
 * picture entries and toasts msg.obj. Code 200 finishes the activity and marks the user subject
 * page for refresh on success; otherwise it shows an error, as 300 does.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectResp;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

	class PostSubjectHandler extends Handler {
		PostSubjectHandler(PostVoiceActivity activity){
			this.activity = activity;
		}
		final PostVoiceActivity activity;
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The dialog may still be up from the upload phase, so it is shown again only when
				// hidden.
				if (!activity.progressDialog.isShowing()) {
					activity.progressDialog.setMessage(TextUtil.getString2(R.string.have_not_record));
					activity.progressDialog.show();
				}

				QueryUserInfo info = activity.userSession.getUserInfo();
				PublishSubjectReq req = new PublishSubjectReq();
				req.setFenberixId(info.getFenberixId());
				req.setAppId(DeviceInfo.getAppId());
				req.setAnonymous("0");
				req.setContent(null);
				req.setIcon(info.getIconUrl());
				req.setNickName(info.getNickName());
				req.setPics(activity.uploadedPicPaths);
				req.setSex(String.valueOf(info.getSex()));
				req.setStar(info.getStar());
				req.setVoice(activity.voiceFileName);
				// The duration field is filled from recordingDuration.
				req.setDuration(activity.recordingDuration);
				req.setToken("pc");
				req.setRoomId(activity.userSession.getFenberixId());
				req.setRoomName("fenberixId");
				AsyncHttpClient.uploadPublishSubjectReq(activity.getContext(), req, new PublishSubjectListener(this));
				break;
			case 100:
				activity.uploadInProgress = false;
				activity.progressDialog.dismiss();
				activity.uploadingFlag = false;
				String text = (String) msg.obj;
				ToastUtil.showToast(activity, text);
				activity.uploadedPicPaths.clear();
				break;
			case 200:
				activity.progressDialog.dismiss();
				PublishSubjectResp resp = (PublishSubjectResp)msg.obj;
				// resp is null when PublishSubjectListener could not parse the body; that case is
				// shown as a network error.
				if (resp != null) {
					if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
						YayaLineUserSubjectPage.needRefresh = true;
						activity.finish();
					} else {
						activity.showMessage(resp.getMsg());
					}
				}else{
					activity.showMessage(TextUtil.getString2(R.string.network_exception));
				}
				break;
			case 300:
				activity.progressDialog.dismiss();
				activity.showMessage(TextUtil.getString2(R.string.network_exception));
				break;
			}
		};
	}
