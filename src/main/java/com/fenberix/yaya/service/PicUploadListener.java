/*
 * Finishes a picture message after its upload. On success it rewrites the message text to point at
 * the uploaded file, sends it through ChatEventHandler.sendP2pMessage as type 0, updates the
 * stored row and deletes the compressed local copy. On a JSON parse error or a non-success result
 * it marks the message failed locally and posts a failure ImChatP2PResp whose uuid is the
 * message's unique value; ChatEventHandler then marks the stored row as failed. A success result
 * with empty info changes nothing.
 */
package com.fenberix.yaya.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

class PicUploadListener implements UploadResultListener {

    final ChatEventHandler owner;

    final String suffix;
    final MessageItem message;
    final String localPath;

    PicUploadListener(ChatEventHandler owner, String suffix, MessageItem message, String localPath) {
        this.owner = owner;

        this.suffix = suffix;
        this.message = message;
        this.localPath = localPath;
    }

    @Override
    public void notify(int result, String info) {
        if (result == AppConstants.CODE_SUCCESS) {
            if (CharSequenceUtil.isNotEmpty(info)) {
                try {
                    Gson gson = new Gson();
                    UploadFileRespInfo resp = gson.fromJson(info, UploadFileRespInfo.class);

                    // For file id 42, thumbnail t.jpg and suffix jpg, the text becomes
                    // 00|42|t.jpg|jpg.
                    final String text = "00|" + resp.getFile_id() + "|" + resp.getThumbnail() + "|" + suffix;
                    message.setText(text);
                    owner.sendP2pMessage(message, 0);
                    ChatDbUtil.updateMessage(owner.context, message);

                    // Reached only after the send and row update succeed, so the compressed file
                    // is kept after a failed upload or a parse error.
                    FileUtils.deleteRecursively(localPath);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ImChatP2PResp event = new ImChatP2PResp();
                    event.setResultCode(AppConstants.CODE_DATA_TIMEOUT);
                    event.setUuid(message.getUnique());
                    EventBus.getDefault().post(event);
                    message.setSendState(2);
                    ChatDbUtil.updateMessage(owner.context, message);
                }
            }
        } else {
            Log.d(ChatEventHandler.TAG, "result:" + result);
            ImChatP2PResp event = new ImChatP2PResp();
            event.setResultCode(AppConstants.CODE_ERROR_NEG4);
            event.setUuid(message.getUnique());
            EventBus.getDefault().post(event);
            message.setSendState(2);
            ChatDbUtil.updateMessage(owner.context, message);
        }
    }
}
