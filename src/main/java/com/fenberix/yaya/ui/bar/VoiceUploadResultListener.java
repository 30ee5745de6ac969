/*
 * Handles the reply to a voice file upload. A good reply carries the uploaded voice URL, which is
 * put into a PublishSubjectReq with the user's and room's details and handed to the activity to
 * post. Every failure clears the posting flag and shows the same toast.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;

import com.google.gson.Gson;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.http.json.UploadVoiceResp;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReq;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.ToastUtil;

/**
 * <pre>
 * 类描述：上传语音文件的回调结果<br/> 
 * </pre>
 */
class VoiceUploadResultListener implements UploadResultListener {

    final GuildVoiceBarActivity activity;
    
    VoiceUploadResultListener(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void notify(int responseCode, final String resultStr) {
        Log.d(GuildVoiceBarActivity.class.getSimpleName(), "resultStr:" + resultStr);
        // The progress dialog is closed before the code is checked, so it closes on every outcome.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        
        if (responseCode == 0) {
            Log.d(GuildVoiceBarActivity.class.getSimpleName(), "success");
            // A success code with an empty body counts as a failed upload.
            if (CharSequenceUtil.isEmpty(resultStr)) {
                activity.posting = false;
                ToastUtil.showToast(activity, activity.getString(R.string.upload_voice_fail));
            } else {
                UploadVoiceResp resp = null;
                // Any parse error is swallowed and leaves resp null, which falls into the same
                // failure branch as a non-success result.
                try {
                    resp = new Gson().fromJson(resultStr, UploadVoiceResp.class);
                } catch (Exception e) {
                }
                if (resp != null && AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
                    String filePath = resp.getVoiceUrl();
                    Log.d(GuildVoiceBarActivity.class.getSimpleName(), "filePath：" + filePath);
                    
                    PublishSubjectReq req = new PublishSubjectReq();
                    req.setAppId(DeviceInfo.getAppId());
                    req.setFenberixId(activity.userManager.getFenberixId());
                    // "pc" is the token value this code base sends with its bbs requests.
                    req.setToken("pc");
                    req.setRoomId(activity.roomId);
                    req.setRoomName(activity.roomName);
                    req.setNickName(activity.userManager.getNickname());
                    req.setIcon(activity.userManager.getUserInfo().getIconUrl());
                    // The sex value is turned into a string by appending an empty string.
                    req.setSex(activity.userManager.getUserInfo().getSex() + "");
                    req.setStar(activity.userManager.getUserInfo().getStar());
                    req.setVoice(filePath);
                    req.setDuration(activity.voiceDuration);
                    // On this path posting is left set here; uploadSubject takes over the post.
                    activity.uploadSubject(req);
                } else {
                    activity.posting = false;
                    ToastUtil.showToast(activity, activity.getString(R.string.upload_voice_fail));
                }
            }
        } else {
            // A non-zero response code clears posting, which lets VoiceRecordTouchListener accept
            // recording touches again.
            activity.posting = false;
            ToastUtil.showToast(activity, activity.getString(R.string.upload_voice_fail));
        }
    }
}
