/*
 * Turns a finished recording on the text-post screen into a speech recognition request. For empty
 * audio it shows a toast and resets the voice tip; an empty ticket, the path of the recorded file,
 * gives a failure toast. Otherwise it builds a SpeechDiscernReq carrying the file's Base64 content
 * and byte length and posts it on the EventBus for a subscriber to send. It then marks the
 * activity speech-busy and deletes the file.
 */
package com.fenberix.yaya.ui.yayaline;

import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.network.http.json.SpeechDiscernReq;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.FileBase64Util;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.SpeechConfig;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

class PostTextRecordListener implements RecordOnCompleteListener {

    final PostTextActivity activity;

    PostTextRecordListener(PostTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(byte[] audioData, long dataLength, String ticket) {
        Log.d(PostTextActivity.TAG, "发送语音聊天 ：时间(毫秒)：" + dataLength + ",ticket:" + ticket);

        if (audioData == null || audioData.length == 0) {
            Log.d(PostTextActivity.TAG, "语音聊天数据为空");
            // Both branches stamp activity.timestamp and reset the tip, and differ only in the
            // toast. If more than 1000 ms have passed since the last stamp, the text cites missing
            // permission or a too-short recording; a quicker repeat asks for the permission.
            if (System.currentTimeMillis() - activity.timestamp > 1000) {
                Log.d(PostTextActivity.TAG, TextUtil.getString2(R.string.have_not_record_permission_or_record_time_too_short));
                ToastUtil.showToast(activity.getActivityContext(), TextUtil.getString2(R.string.have_not_record_permission_or_record_time_too_short));
                activity.timestamp = System.currentTimeMillis();
                activity.voiceTipView.setText(activity.getString(R.string.hold_down_to_talk));
            } else {
                ToastUtil.showToast(activity.getActivityContext(), TextUtil.getString2(R.string.record_fail_please_give_permission));
                activity.timestamp = System.currentTimeMillis();
                activity.voiceTipView.setText(activity.getString(R.string.hold_down_to_talk));
            }
            return;
        }
        if (CharSequenceUtil.isEmpty(ticket)) {
            ToastUtil.showToast(activity.getActivityContext(), TextUtil.getString2(R.string.record_fail));
            activity.voiceTipView.setText(activity.getString(R.string.hold_down_to_talk));
        } else {
            try {
                SpeechDiscernReq req = new SpeechDiscernReq();
                req.setAppId(DeviceInfo.getAppId());
                req.setFenberixId(activity.userSession.getFenberixId());
                req.setChannel("1");
                req.setCuid(DeviceInfo.getCuid(activity.getActivityContext()));
                req.setFormat("amr");
                req.setTextType(SpeechConfig.getSpeechTextType(activity.getActivityContext()));
                req.setRate(8000);
                req.setLan(SpeechConfig.getSpeechLanguage(activity.getActivityContext()));
                // The file must still exist at this point, because it is deleted only after the
                // request has been posted.
                String fileBase64 = FileBase64Util.readFileAsBase64(ticket);
                req.setSpeech(fileBase64);
                req.setExpires("8");

                File file = new File(ticket);
                // A missing file gives a length of 0 here instead of an exception.
                long fileLength = file.exists() ? file.length() : 0;
                req.setLen(fileLength);
                // The request is only posted as an event; whichever subscriber receives
                // SpeechDiscernReq does the sending.
                EventBus.getDefault().post(req);

                activity.voiceTipView.setText(activity.getString(R.string.transleting));
                activity.isSpeechBusy = true;
                // Deleting is possible here because the audio is already held in the Base64 string
                // inside the request.
                FileUtils.deleteRecursively(ticket);
            } catch (Exception e) {
                // Any failure while reading the file or building the request puts the tip back to
                // hold-to-talk, so another attempt can be made.
                Log.e(PostTextActivity.TAG, "speech discern request failed", e);
                ToastUtil.showToast(activity.getActivityContext(), TextUtil.getString2(R.string.record_fail));
                activity.voiceTipView.setText(activity.getString(R.string.hold_down_to_talk));
            }
        }
    }

    @Override
    public void onMaxDuration() {

    }
}
