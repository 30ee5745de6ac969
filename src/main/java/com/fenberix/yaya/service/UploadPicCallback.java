/*
 * Finishes a picture send once the HTTP upload reports back. On success the JSON body gives the
 * server file id and thumbnail, the item text becomes 00|fileId|thumbnail|title, the message is
 * sent through the service and its stored row is updated. A non-success code or an unparsable body
 * marks the row failed (state 2) and posts a timeout ImChatGroupResp. The compressed file is then
 * deleted.
 */
package com.fenberix.yaya.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.GroupMessageItem;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

class UploadPicCallback implements UploadResultListener {

	final GroupMessageService service;
	final String text;
	final GroupMessageItem item;
	final String localPath;
	
	UploadPicCallback(GroupMessageService service, String text, GroupMessageItem item, String localPath) {
		this.service = service;
		this.text = text;
		this.item = item;
		this.localPath = localPath;
	}
	
	@Override
	public void notify(int code, String message) {
		if (code == AppConstants.CODE_SUCCESS) {
			// A success with an empty body neither sends nor marks the message, though the file is
			// still deleted.
			if (CharSequenceUtil.isNotEmpty(message)) {
				try {
					Gson gson = new Gson();
					UploadFileRespInfo upload = gson.fromJson(message, UploadFileRespInfo.class);
					String text = "00" + "|"//图片由00开头 
							+ upload.getFile_id() + "|"//图片id
							+ upload.getThumbnail() + "|"//图片缩略图
							+ this.text;
					item.setText(text);
					service.sendGroupMessage(item);
					ChatDbUtil.updateGroupMessage(service.context, item);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					ChatDbUtil.updateGroupMessageSendState(service.userInfo.getFenberixId(), item.getGroupId(), 
							2, item.getUnique());
					
					// The posted response also reaches GroupMessageService, whose handler marks
					// the same row failed again by uuid.
					ImChatGroupResp resp = new ImChatGroupResp();
					resp.setgId(item.getGroupId());
					resp.setResultCode(AppConstants.CODE_DATA_TIMEOUT);
					resp.setUuid(item.getUnique());
					EventBus.getDefault().post(resp);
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
		// 上传图片完毕后执行清理
		FileUtils.deleteRecursively(localPath);
	}
	
}
