/*
 * Drives one-to-one chat messaging over EventBus: outgoing SendMessageEvents are sent directly or
 * after a file upload, server replies update each message's send state, and incoming direct or
 * cloud-stored messages are saved, shown and acknowledged. Handlers receive events only between
 * registerEvents and unregisterEvents. Cloud messages take a two-step path: a limit notify is
 * queued in the CloudMessageDispatcher and a read request is sent, and the read response then
 * starts the dispatcher's worker to drain the queue. The queryUser field is set by each send and
 * read later by the send-response handler, so a response is handled with the user loaded by the
 * most recent send.
 */
package com.fenberix.yaya.service;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.eventbus.event.SendMessageEvent;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.MessageItem;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.network.tlv2.protocol.im.BasicInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PResp;
import com.fenberix.yaya.network.tlv2.protocol.im.TextInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudMsgReadResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudOnlineNotify;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.MessageStore;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

public class ChatEventHandler {

    static final String TAG = ChatEventHandler.class.getSimpleName();

    private BasicInfo basicInfo;

    private Long targetId = 0L;

    /**
     * Holds cloud limit notifies from their arrival until a read response starts a worker that
     * drains them.
     */
    private CloudMessageDispatcher messageQueue = new CloudMessageDispatcher();

    /**
     * Package-private so PicUploadListener can write rows through owner.context; unregisterEvents
     * sets it to null.
     */
    Context context;

    private AppPreferences userHelper;
    /**
     * Refreshed by every sendP2pMessage call and read by onImChatP2PRespAsync for the owner id of
     * the row it updates.
     */
    QueryUserInfo queryUser;

    public ChatEventHandler() {
        context = YayaApplication.getContext();
        userHelper = new AppPreferences(context);
    }


    /**
     * Each string is a method-name prefix passed to EventBus's register overload that takes a
     * name. The suffix on the matching method here (Async or BackgroundThread) tells EventBus
     * which thread delivers the event, so renaming a handler or its suffix changes or stops
     * delivery.
     */
    public void registerEvents() {
        EventBus.getDefault().register(this, "onImChatP2PNotify");
        EventBus.getDefault().register(this, "onImChatP2PResp");
        EventBus.getDefault().register(this, "onSendMessageEvent");
        EventBus.getDefault().register(this, "onImChatCloudOnlineNotify");
        EventBus.getDefault().register(this, "onImChatCloudLimitNotify");
        EventBus.getDefault().register(this, "onImChatCloudLimitResp");
        EventBus.getDefault().register(this, "onImChatCloudMsgReadResp");
    }

    public void unregisterEvents() {
        context = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends an outgoing message according to its type and stores it unless it is a retry.
     *
     * @param event
     * @see EventBus
     */
    public void onSendMessageEventAsync(SendMessageEvent event) {
        // Types 0 and 1 go through an upload first and are sent from the upload callback, so the
        // save below stores them before they are sent; a type not listed in the switch is not sent
        // but is still saved.
        MessageItem item = event.getItem();
        targetId = item.getTargetId();
        switch (item.getType()) {
            case 2:
                sendP2pMessage(item, 2);
                break;
            case 0:// 上传大图
                uploadLocalPic(item);
                break;
            case 1:// 上传语音
                uploadLocalVoice(item);
                break;
            case 23:
                sendSnapchatMessage(item);
                break;
            case 4:
                sendP2pMessage(item, 4);
                break;
            case 16:    //空信
                sendP2pMessage(item, 16);
                break;
            default:
                break;

        }
        // A retry is sent again but not saved a second time; for the direct types the save runs
        // after the send.
        if (!item.isRetry()) {
            MessageStore.getInstance().saveMessage(context, item);
        }

    }

    /**
     * Package-private and final so PicUploadListener can send the picture once its upload
     * finishes. The message's unique value travels with the request and comes back in
     * ImChatP2PResp, where it clears the send timeout and selects the row to mark as sent.
     */
    final void sendP2pMessage(MessageItem item, int type) {
        queryUser = userHelper.getQueryUserInfo();
        basicInfo = ImChatUserLogic.setBasicInfo(queryUser);
        TextInfo textInfo = ImChatUserLogic.setTextInfo(basicInfo, item.getUserId(), item.getText(),
                (byte) type, 0x8000, item.getMsg_type());
        ImChatUserLogic.sendMsgP2P(item.getUserId(), 1, textInfo, item.getUnique());
    }

    /**
     * Uploads a local picture; the message is sent once the upload finishes.
     *
     * @param item
     */
    private void uploadLocalPic(final MessageItem item) {
        String[] msgSlip = item.getText().split("\\|");
        if (!CharSequenceUtil.isEmpty(msgSlip[1])) {
            if (CharSequenceUtil.equals(msgSlip[0], "local")) {
                final String fileName = msgSlip[1];
                // Orientation is fixed on the original file before compression so the uploaded
                // copy keeps the corrected rotation; the compressed copy is what the listener
                // deletes after a successful send.
                ImageUtil.fixImageOrientation(fileName);
                String path = ImageUtil.compressImageForUpload(fileName);
                final String localPath = path;
                final String suffix = msgSlip[2];
                HttpReqUtil.uploadPic("1", path, 240, new PicUploadListener(this, suffix, item, localPath));
            }
        }
    }

    private void sendSnapchatMessage(final MessageItem item) {
        sendP2pMessage(item, 23);
        Log.i(TAG, "snapchat: flag==" + item.getSnapchat_flag());
        // Sends as type 23, then writes the item's current fields to its stored row;
        // onSendMessageEventAsync saves the message afterwards when it is not a retry.
        ChatDbUtil.updateMessage(context, item);
    }

    private void uploadLocalVoice(final MessageItem item) {
        // Same local|<path> form as pictures but without compression; the whole split array is
        // handed to the listener.
        String[] msgSlip = item.getText().split("\\|");
        if (!CharSequenceUtil.isEmpty(msgSlip[1])) {
            if (CharSequenceUtil.equals(msgSlip[0], "local")) {

                HttpReqUtil.uploadVoice("1", msgSlip[1], new ImFileUploadListener(this, msgSlip, item));
            }
        }
    }

    public void onImChatP2PRespAsync(ImChatP2PResp event) {
        // The unique value keys the timeout set for the send. Failure responses built by
        // PicUploadListener carry the message's unique value in uuid rather than unique.
        if (CharSequenceUtil.isNotEmpty(event.getUnique())) {
            TimeoutManager.removeTimeout(event.getUnique());
        }
        // Send state 2 marks failure and is keyed by uuid; state 1 marks success and is keyed by
        // unique. Upload failures from PicUploadListener arrive here with a failure code.
        if (!event.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            ChatDbUtil.updateMessageSendState(context, queryUser.getFenberixId(), event.getTargetId(), 2, event.getUuid());
        } else {
            ChatDbUtil.updateMessageSendState(context, queryUser.getFenberixId(), event.getTargetId(), 1, event.getUnique());
        }
    }

    public void onImChatP2PNotifyAsync(ImChatP2PNotify event) {
        Log.d(TAG, event.toString());
        // Async delivery can run several notifies at once on a thread pool; locking the handler
        // makes each save, session update and notification finish before the next one starts.
        synchronized (this) {
            try {
                if (event.getTargetId() != 10000L) {
                    // text is only the summary shown in the session list and notification; media
                    // kinds get a localized label while the stored item keeps the raw payload.
                    String text = "";
                    byte property = event.getData().getProperty();
                    if (property == 0) {
                        text = context.getString(R.string.photo);
                    } else if (property == 1) {
                        text = context.getString(R.string.voice);
                    } else if (property == 23) {
                        text = context.getString(R.string.snapchat_photo);
                    } else if (property == 16) {
                        text = context.getString(R.string.air_message);
                    } else {
                        text = event.getData().getText();
                    }
                    MessageItem item = new MessageItem();
                    item.setFenberixId(userHelper.getFenberixId());
                    item.setUserId(event.getSourceId());
                    item.setTargetId(event.getTargetId());
                    item.setSourceId(event.getSourceId());
                    item.setType(event.getData().getProperty().byteValue());
                    item.setText(event.getData().getText());
                    item.setReadState(0);
                    item.setSendState(1);
                    item.setTime(System.currentTimeMillis());
                    item.setIndexId(event.getCloudId());
                    item.setMsg_type(event.getData().getType());
                    item.setSnapchat_flag(1);

                    // save message
                    if (MessageStore.getInstance().saveMessage(context, item)) {
                        // update ui
                        EventBus.getDefault().post(item);
                        // Data type 0x01 gives session type 20 and any other type gives 9. The
                        // same 0x01 test, together with the chat screen being closed, sets the
                        // unread flag to 1 and raises the notification below.
                        int type = event.getData().getType() == 0x01 ? 20 : 9;
                        // save session
                        ChatDbUtil.saveSession(context, userHelper.getFenberixId(), event.getSourceId(), type,
                                event.getData().getSource().getNickName(), 1, event.getData().getSource()
                                        .getHeadIco(), System.currentTimeMillis(), text, "", IntentLauncher.isChatClosed() && event.getData().getType() != 0x01? 1 : 0);
                        // post notification event
                        if (IntentLauncher.isChatClosed() && event.getData().getType() != 0x01) {
                            MessageNotifyEvent messageNotify = new MessageNotifyEvent();
                            messageNotify.setMsgContent(event.getData().getSource().getNickName() + ":" + text);// 消息
                            messageNotify.setFenberixId(event.getSourceId());
                            messageNotify.setNickname(event.getData().getSource().getNickName());
                            messageNotify.setType(9);// 9 单聊聊天
                            messageNotify.setIcon(event.getData().getSource().getHeadIco());
                            messageNotify.setLargeIcon(ImageLoaderUtils.loadBitmap(event.getData().getSource().getHeadIco()));
                            messageNotify.setTitle(event.getData().getSource().getNickName());
                            EventBus.getDefault().post(messageNotify);
                        }

                        // The read request is sent only after the message was saved, using the
                        // cloud id that was also stored as the item's index id.
                        if (CharSequenceUtil.isNotEmpty(event.getSource())) {
                            ImChatUserLogic.cloudMsgReadReq(event.getSource(), event.getCloudId());
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public void onImChatCloudOnlineNotifyAsync(ImChatCloudOnlineNotify event) {
        Log.d(TAG, event.toString());
        // Requests the range between the two ids in windows; pullCloudMessages decides how the
        // range is split.
        pullCloudMessages(event.getSource(), event.getEndId(), event.getBeginId());
    }

    private void pullCloudMessages(String source, int endId, int beginId) {
        // Requests stored messages after beginId up to endId in windows of about ten, one request
        // per second. For beginId 0 and endId 25, total is 25 and the loop sends start 1 limit 10,
        // then start 10 limit 11, then start 20 limit 6, and returns. Each window after the first
        // starts at the previous end. A total of 0 or less sends nothing.
        int total = endId - beginId;
        if (total > 0) {
            int start = 1;
            int limit = 1;
            int end = Math.min(10, total);

            for (; end <= total; start = end, end = Math.min(end + 10, total)) {
                limit = end - start + 1;
                Log.d(TAG, "end=" + end + " start=" + start + " limit=" + limit);
                // The start id is offset by beginId, so start 1 means the id just after beginId.
                ImChatUserLogic.cloudLimitReq(source, null, start + beginId, limit, UuidUtil.generateUuid());
                try {
                    // Blocks this delivery thread for a second after each request.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Clears the interrupt status, and the loop goes on with the next window.
                    Thread.interrupted();
                }

                // calc the last loop
                if (end >= total) {
                    return;
                }
            }
        }
    }

    public void onImChatCloudLimitRespBackgroundThread(ImChatCloudLimitResp event) {
        Log.d(TAG, event.toString());
    }

    public void onImChatCloudLimitNotifyAsync(ImChatCloudLimitNotify event) {
        Log.d(TAG, event.toString());
        // For an offline session it first pulls everything from 0 up to this notify's index id.
        // This blocks the thread for one second per window before the event is queued.
        if (event.getSession().equals("offline_session")) {
            pullCloudMessages(event.getSource(), event.getIndexId(), 0);
        }
        // Queued before the read request so the event is already waiting when the read response
        // starts the worker.
        messageQueue.enqueueEvent(event);
        ImChatUserLogic.cloudMsgReadReq(event.getSource(), event.getIndexId());
    }

    public void onImChatCloudMsgReadRespBackgroundThread(ImChatCloudMsgReadResp event) {
        // Each read response starts a new drain. The dispatcher cancels a worker that has not
        // started yet and queues the new one behind any worker that is running.
        messageQueue.startPushTask(context);
    }
}
