/*
 * Handles the result of an image upload for a snap chat message. On success it parses the JSON
 * reply, sends a text built from the file id and thumbnail through the live SDK, and adds a
 * matching local chat entry to the fragment; any other code shows a send-failed toast.
 */
package com.fenberix.yaya.ui.room;

import com.google.gson.Gson;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.model.ChatBean;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.util.ToastUtil;

import com.fenberix.yaya.util.log.Logger;

class SnapChatUploadListener implements UploadResultListener {
	
	final RoomChatFragment owner;
	
	SnapChatUploadListener(RoomChatFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void notify(int code, String result) {
		Logger.d(RoomChatFragment.TAG, "resultStr:" + result);
		// 图片上传成功
		if (code == AppConstants.CODE_SUCCESS.longValue()) {
			Gson gson = new Gson();
			// A malformed body makes Gson throw a JsonSyntaxException, which is not caught here.
			UploadFileRespInfo uploadFile = gson.fromJson(result, UploadFileRespInfo.class);
			// The text is the @$#SNAPCHAT: prefix, the file id, a colon and the thumbnail; e.g.
			// file id 77 and thumbnail t.jpg give @$#SNAPCHAT:77:t.jpg.
			String message = "@$#SNAPCHAT:" + uploadFile.getFile_id() + ":"
					+ uploadFile.getThumbnail();
			FenberixLive1.getInstance().sendText(null, message, (byte) 0,
					null);
			ChatBean bean = new ChatBean();
			// The local entry carries the same text as the one sent, plus the sender's name, icons
			// and the SDK's current medalIconUrl and tqIconUrl.
			bean.setMsgType(4);
			bean.setSnapChatFlag(1);
			bean.setMessage(message);
			bean.setFenberixId(owner.userInfo.getFenberixId());
			bean.setNickname(owner.userInfo.getNickName());
			bean.setHeadIcon(owner.userInfo.getIconUrl());
			bean.setVestUrl(owner.userInfo.getVestUrl());
			bean.setMedalIconUrl(FenberixLive1.medalIconUrl);
			bean.setUserTqUrl(FenberixLive1.tqIconUrl);
			owner.addChatMessage(bean);
		} else {
			ToastUtil.showToast(owner.getActivity(), owner.getString(R.string.send_fail));
		}

	}
}
