/*
 * Receives the result of a voice recording and turns it into a speech-recognition request. If the
 * audio is empty or the file path is missing, it only shows a toast and resets the talk button
 * label. Otherwise it stores the audio and its path on the activity, posts a SpeechDiscernReq on
 * the EventBus for a subscriber to handle, and deletes the recording file. Setting isSpeechBusy
 * here makes RecordTouchListener2 ignore touches for as long as the flag stays true.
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

/**
 * 录音完成后提交语音识别请求
 */
class FeedbackVoiceListener implements RecordOnCompleteListener {

    final FeedbackActivity activity;

    FeedbackVoiceListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMaxDuration() {
        // Only shows the recording-limit tip; it changes no state.
        ToastUtil.showToast(activity, TextUtil.getString2(R.string.recording_limit_tip));
    }

    @Override
    public void onComplete(byte[] voiceData, final long duration, String voiceUri) {
        Log.d(FeedbackActivity.TAG, "发送语音聊天 ：时间(毫秒)：" + duration + ",ticket:" + voiceUri);
        if (voiceData == null || voiceData.length == 0) {
            Log.d(FeedbackActivity.TAG, "语音聊天数据为空");
            // A second empty result within 1000 ms of the last toast shows the other message.
            if (System.currentTimeMillis() - activity.lastEmptyVoiceToastTime > 1000) {
                Log.d(FeedbackActivity.TAG, TextUtil.getString2(R.string.have_not_record_permission_or_record_time_too_short));
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.have_not_record_permission_or_record_time_too_short));
                // Both branches restamp the time, so a run of quick empty results keeps showing
                // the permission message. For example, empties at T, T+600 and T+1500 ms give the
                // first text, then the permission text twice, because each gap from the last stamp
                // (600, then 900) is within 1000.
                activity.lastEmptyVoiceToastTime = System.currentTimeMillis();
                activity.talkAndPlayView.setText(activity.getString(R.string.hold_down_to_talk));
            } else {
                // 语音大小为0
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.record_fail_please_give_permission));
                activity.lastEmptyVoiceToastTime = System.currentTimeMillis();
                activity.talkAndPlayView.setText(activity.getString(R.string.hold_down_to_talk));
            }
        } else if (CharSequenceUtil.isEmpty(voiceUri)) {
            // Audio bytes without a file path cannot be sent, because the request reads the speech
            // from that path.
            ToastUtil.showToast(activity, TextUtil.getString2(R.string.record_fail));
            activity.talkAndPlayView.setText(activity.getString(R.string.hold_down_to_talk));
        } else {
            activity.audioData = voiceData;
            activity.voiceUri = voiceUri;
            Log.i(FeedbackActivity.TAG, "Duration=" + duration + ":Ticket" + voiceUri + "voiceUri:" + activity.voiceUri);
            try {
                SpeechDiscernReq req = new SpeechDiscernReq();
                req.setAppId(DeviceInfo.getAppId());
                req.setFenberixId(activity.session.getFenberixId());
                req.setChannel("1");
                req.setCuid(DeviceInfo.getCuid(activity.getContext()));
                req.setFormat("amr");
                req.setTextType(SpeechConfig.getSpeechTextType(activity.getContext()));
                req.setRate(8000);
                req.setLan(SpeechConfig.getSpeechLanguage(activity.getContext()));
                // The speech is read from the file at voiceUri, not from voiceData, so the file
                // must still exist at this point.
                req.setSpeech(FileBase64Util.readFileAsBase64(voiceUri));
                req.setExpires("8");
                File tmpFile = new File(voiceUri);
                long fileLength;
                // A missing file gives a length of 0 instead of failing.
                if (tmpFile.exists()) {
                    fileLength = tmpFile.length();
                } else {
                    fileLength = 0;
                }
                req.setLen(fileLength);
                EventBus.getDefault().post(req);
                activity.talkAndPlayView.setText(activity.getString(R.string.transleting));
                activity.isSpeechBusy = true;
                // Deletion comes last because the Base64 read and the length check above both need
                // the file to still be there.
                FileUtils.deleteRecursively(voiceUri);
            } catch (Exception e) {
                Log.e(FeedbackActivity.TAG, "speech discern request failed", e);
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.record_fail));
                activity.talkAndPlayView.setText(activity.getString(R.string.hold_down_to_talk));
            }
        }
    }
}
