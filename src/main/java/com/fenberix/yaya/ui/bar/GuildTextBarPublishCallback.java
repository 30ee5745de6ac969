/*
 * Handles each picture upload result for a guild post. Once every picture has a stored file id, it
 * builds and sends the post itself. uploadedPics collects the results and is compared with
 * photoList to detect completion. The uploading flag it clears lets GuildTextBarImageUploadThread
 * start the next picture. A failure, an empty body or an unparsable body posts message 100 to the
 * activity's handler.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReq;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.GuildUtils;

class GuildTextBarPublishCallback implements UploadResultListener {

    final GuildTextBarActivity activity;

    GuildTextBarPublishCallback(final GuildTextBarActivity textBarActivity) {
        this.activity = textBarActivity;
    }

    @Override
    public void notify(int result, String resultStr) {
        // The flag is cleared first on every outcome, so the upload thread can move on whatever
        // the reply was.
        activity.uploading = false;
        if (AppConstants.CODE_SUCCESS.longValue() == result) {
            if (CharSequenceUtil.isEmpty(resultStr)) {
                if (activity.handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 100;
                    activity.handler.sendMessage(msg);
                }
                return;
            }
            UploadFileRespInfo uf = null;
            try {
                uf = new Gson().fromJson(resultStr, UploadFileRespInfo.class);
            } catch (Exception e) {
            }
            if (uf == null) {
                if (activity.handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 100;
                    activity.handler.sendMessage(msg);
                }
                return;
            }
            // Each entry pairs the server file id with its thumbnail through GuildUtils.joinPair.
            String fileId = GuildUtils.joinPair(uf.getFile_id(), uf.getThumbnail());
            activity.uploadedPics.add(fileId);

            // Completion is detected by count: with three photos, the third successful reply
            // triggers the publish request.
            if (activity.uploadedPics.size() == activity.photoList.size()) {

                Log.d("GuildTextBarActivity", "uploadTextReq imgNum:" + activity.photoList.size());

                PublishSubjectReq req = new PublishSubjectReq();

                String appId = DeviceInfo.getAppId();

                req.setAppId(appId);
                // The request carries the author's identity and profile from userSession, plus the
                // room, the text and the anonymity flag sent as 1 or 0.
                req.setFenberixId(activity.userSession.getFenberixId());
                req.setToken("pc");
                req.setRoomId(activity.roomId);
                req.setRoomName(activity.roomName);
                req.setNickName(activity.userSession.getNickName());
                req.setIcon(activity.userSession.getUserInfo().getIconUrl());
                req.setSex(activity.userSession.getUserInfo().getSex() + "");
                req.setStar(activity.userSession.getUserInfo().getStar());

                req.setContent(activity.content);
                req.setAnonymous(activity.anonymous ? "1" : "0");

                req.setPics(activity.uploadedPics);

                activity.uploadSubject(req);
                return;
            }
        } else {
            if (activity.handler != null) {
                Message msg = Message.obtain();
                msg.what = 100;
                activity.handler.sendMessage(msg);
                return;
            }
            return;
        }
    }
}
