/*
 * Handles the result of uploading a chat file, then either sends the message or marks it failed.
 * On a success code with a non-empty JSON body, the uploaded file id is written into the message
 * text and the message goes out through the owning ChatEventHandler. On any other code, or on JSON
 * that cannot be parsed, the stored message is set to send state 2 and an ImChatP2PResp carrying
 * CODE_DATA_TIMEOUT and the message's unique id is posted on the default EventBus. A success code
 * with an empty body does neither.
 */
package com.fenberix.yaya.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

/**
 * 文件上传结果回调
 */
class ImFileUploadListener implements UploadResultListener {

    /**
     * 消息
     */
    final MessageItem message;
    /**
     * 附加参数
     */
    final String[] extras;
    /**
     * 所属对象
     */
    final ChatEventHandler owner;

    /**
     * 构造方法
     *
     * @param serviceName 所属对象
     * @param extras      附加参数
     * @param message     消息
     */
    ImFileUploadListener(ChatEventHandler serviceName, String[] extras, MessageItem message) {
        owner = serviceName;
        this.extras = extras;
        this.message = message;
    }

    @Override
    public void notify(int responseCode, String responseJsonData) {
        if (responseCode == AppConstants.CODE_SUCCESS) {// 如果文件上传成功
            if (CharSequenceUtil.isNotEmpty(responseJsonData)) {
                try {
                    UploadFileRespInfo uploadFileRespInfo = new Gson().fromJson(responseJsonData, UploadFileRespInfo.class);
                    // The text format is 01|fileId|extras[2]; for example, file id abc123 with
                    // extras[2] photo.jpg gives 01|abc123|photo.jpg, so extras must hold at least
                    // three entries.
                    String messageText = "01|" + uploadFileRespInfo.getFile_id() + "|" + extras[2];
                    message.setText(messageText);
                    owner.sendP2pMessage(message, 1);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // This repeats the failure path of the non-success branch, so a malformed body
                    // reaches the UI the same way a failed upload does.
                    ChatDbUtil.updateMessageSendState(owner.context,
                            owner.queryUser.getFenberixId(), message.getTargetId(), 2, message.getUnique());
                    ImChatP2PResp resp = new ImChatP2PResp();
                    resp.setResultCode(AppConstants.CODE_DATA_TIMEOUT);
                    resp.setUuid(message.getUnique());
                    EventBus.getDefault().post(resp);
                }
            }
        } else {
            //记录数据库
            ChatDbUtil.updateMessageSendState(owner.context,
                    owner.queryUser.getFenberixId(), message.getTargetId(), 2, message.getUnique());
            //用eventbus通知界面，消息发送失败
            ImChatP2PResp resp = new ImChatP2PResp();
            resp.setResultCode(AppConstants.CODE_DATA_TIMEOUT);
            resp.setUuid(message.getUnique());
            EventBus.getDefault().post(resp);
        }
    }
}
