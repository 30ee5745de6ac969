/*
 * Receives the end of a voice recording on the feedback screen and turns it into a
 * speech-recognition request. Empty audio gives one of two toasts, chosen by how long ago
 * recording started, and a missing ticket gives a failure toast. Otherwise the bytes and ticket
 * path are stored on the activity, and the file at that path is read as Base64 into a
 * SpeechDiscernReq. That request is posted on EventBus and the file is deleted. Each failure path
 * resets the talk label to its hold-to-talk prompt.
 */
package com.fenberix.yaya.ui.sidebar;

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

class VoiceRecordCompleteListener implements RecordOnCompleteListener {
    final YayaFeedbackActivity activity;

    VoiceRecordCompleteListener(YayaFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(byte[] bytes, long recordingTime, String ticket) {
        Log.d(YayaFeedbackActivity.TAG, "发送语音聊天 ：时间(毫秒)：" + recordingTime + ",ticket:" + ticket);
        if (bytes == null || bytes.length == 0) {
            Log.d(YayaFeedbackActivity.TAG, "语音聊天数据为空");
            // More than 1000 ms since recordStartTime selects the permission-or-too-short message,
            // otherwise the grant-permission message; for example, empty audio 1500 ms after the
            // start gets the first. Both paths reset the start time to now.
            if ((System.currentTimeMillis() - activity.recordStartTime) > 1000) {
                Log.d(YayaFeedbackActivity.TAG,
                        TextUtil.getString2(R.string.have_not_record_permission_or_record_time_too_short));
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.have_not_record_permission_or_record_time_too_short));
                activity.recordStartTime = System.currentTimeMillis();
                activity.talkAndPlayText.setText(activity.getString(R.string.hold_down_to_talk));
            } else {
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.record_fail_please_give_permission));
                activity.recordStartTime = System.currentTimeMillis();
                activity.talkAndPlayText.setText(activity.getString(R.string.hold_down_to_talk));
            }
        } else {
            // The bytes alone are not enough: the ticket is the path of the recorded file, which
            // is read below.
            if (CharSequenceUtil.isEmpty(ticket)) {
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.record_fail));
                activity.talkAndPlayText.setText(activity.getString(R.string.hold_down_to_talk));
            } else {
                activity.recordBytes = bytes;
                activity.voiceUri = ticket;
                Log.i(YayaFeedbackActivity.TAG, "Duration=" + recordingTime + ":Ticket" + ticket + "voiceUri:"
                        + activity.voiceUri);
                try {
                    SpeechDiscernReq mSpeechDiscernReq = new SpeechDiscernReq();
                    // The fixed values (channel 1, format amr, rate 8000, expires 8) are sent as
                    // written; text type and language come from SpeechConfig for this context.
                    mSpeechDiscernReq.setAppId(DeviceInfo.getAppId());
                    mSpeechDiscernReq.setFenberixId(activity.session.getFenberixId());
                    mSpeechDiscernReq.setChannel("1");
                    mSpeechDiscernReq.setCuid(DeviceInfo.getCuid(activity.getContext()));
                    mSpeechDiscernReq.setFormat("amr");
                    mSpeechDiscernReq.setTextType(SpeechConfig
                            .getSpeechTextType(activity.getContext()));
                    mSpeechDiscernReq.setRate(8000);
                    mSpeechDiscernReq.setLan(SpeechConfig
                            .getSpeechLanguage(activity.getContext()));
                    String string = FileBase64Util.readFileAsBase64(ticket);
                    mSpeechDiscernReq.setSpeech(string);
                    mSpeechDiscernReq.setExpires("8");
                    // Length is the file's size in bytes, or 0 if no file exists at the ticket
                    // path.
                    File file = new File(ticket);
                    long length = 0;
                    if (file.exists()) {
                        length = file.length();
                    }
                    mSpeechDiscernReq.setLen(length);
                    // The request is posted on the default EventBus rather than sent directly;
                    // isDiscerning and the translating label then mark the wait for a result.
                    EventBus.getDefault().post(mSpeechDiscernReq);
                    activity.isDiscerning = true;
                    activity.talkAndPlayText.setText(activity.getString(R.string.transleting));
                    // The file is deleted only after its Base64 copy is in the request; if any
                    // step above throws, the file stays and the catch restores the prompt.
                    FileUtils.deleteRecursively(ticket);
                } catch (Exception e) {
                    Log.e(YayaFeedbackActivity.TAG, "speech discern request failed", e);
                    ToastUtil.showToast(activity, TextUtil.getString2(R.string.record_fail));
                    activity.talkAndPlayText.setText(activity.getString(R.string.hold_down_to_talk));
                }
            }
        }

    }

    @Override
    public void onMaxDuration() {
        ToastUtil.showToast(activity, TextUtil.getString2(R.string.recording_limit_tip));
    }
}
