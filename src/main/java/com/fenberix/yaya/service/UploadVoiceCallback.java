/*
 * Finishes a voice send once the HTTP upload reports back. On success the body's file id replaces
 * the local path, giving 01|fileId|temp[2], and the item is sent through the service; unlike
 * pictures, the stored row is not rewritten here and no file is deleted. A non-success code or an
 * unparsable body posts a timeout ImChatGroupResp and marks the row failed (state 2).
 */
package com.fenberix.yaya.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

class UploadVoiceCallback implements UploadResultListener {

	final GroupMessageService service;
	/**
	 * The split local|path|... text from uploadVoiceMessage; index 2 is carried into the sent
	 * text.
	 */
	final String[] temp;
	final GroupMessageItem item;
	
	UploadVoiceCallback(GroupMessageService service, String[] temp, GroupMessageItem item) {
		this.service = service;
		this.temp = temp;
		this.item = item;
	}
	
	@Override
	public void notify(int code, String message) {
		if (code == AppConstants.CODE_SUCCESS) {
			// An empty success body leaves the message unsent and its state unchanged.
			if (CharSequenceUtil.isNotEmpty(message)) {
				try {
					Gson gson = new Gson();
					UploadFileRespInfo upload = gson.fromJson(message, UploadFileRespInfo.class);
					String text = "01" + "|"//语音由01开头
							+ upload.getFile_id() + "|"//语音id
							+ temp[2];
					item.setText(text);
					Log.d(GroupMessageService.TAG, item.toString());
					service.sendGroupMessage(item);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					ImChatGroupResp resp = new ImChatGroupResp();
					resp.setgId(item.getGroupId());
					resp.setResultCode(AppConstants.CODE_DATA_TIMEOUT);
					resp.setUuid(item.getUnique());
					EventBus.getDefault().post(resp);

					ChatDbUtil.updateGroupMessageSendState(service.userInfo.getFenberixId(), item.getGroupId(), 
							2, item.getUnique());
				}
			}
		} else {
			ImChatGroupResp resp = new ImChatGroupResp();
			resp.setgId(item.getGroupId());
			resp.setResultCode(AppConstants.CODE_DATA_TIMEOUT);
			resp.setUuid(item.getUnique());
			EventBus.getDefault().post(resp);
			ChatDbUtil.updateGroupMessageSendState(service.userInfo.getFenberixId(), item.getGroupId(), 
					2, item.getUnique());
		}
	}
	
}
