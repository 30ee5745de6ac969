/*
 * Receives the outcome of each recording on the voice-post screen and stops any playback first.
 * Empty audio shows one of two toasts, sets recordFinished and clears the time label; an empty
 * ticket shows a failure toast. A good recording stores its duration, bytes and ticket on the
 * activity, clears recordFinished and swaps the record button for the play and delete buttons.
 * PostVoiceRecordTouchListener reads recordFinished and recordingDuration right after stopRecord
 * to fill in the time label.
 */
package com.fenberix.yaya.ui.yayaline;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class PostVoiceRecordListener implements RecordOnCompleteListener {

    final PostVoiceActivity activity;

    PostVoiceRecordListener(PostVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(byte[] audioData, long dataLength, String ticket) {
        // Stops any clip still playing before the stored recording can be replaced below.
        if (activity.playService.isPlaying()) {
            activity.playService.stopAudio();
        }
        Log.d(PostVoiceActivity.TAG, "发送语音聊天 ：时间(毫秒)：" + dataLength + ",ticket:" + ticket);

        if (audioData == null || audioData.length == 0) {
            Log.d(PostVoiceActivity.TAG, "语音聊天数据为空");
            // Both branches set recordFinished and stamp recordedMillis, and differ only in the
            // toast. More than 1000 ms since the last stamp gives the no-permission-or-too-short
            // text, while a quicker repeat asks for the permission.
            if (System.currentTimeMillis() - activity.recordedMillis > 1000) {
                Log.d(PostVoiceActivity.TAG, TextUtil
                        .getString2(R.string.have_not_record_permission_or_record_time_too_short));
                // Setting recordFinished to true marks that there is no usable recording, so the
                // touch listener blanks the time label instead of showing a duration.
                activity.recordFinished = true;
                ToastUtil
                        .showToast(activity.getActivityContext(), TextUtil
                                .getString2(R.string.have_not_record_permission_or_record_time_too_short));
                activity.recordingTimeText.setText("");
                activity.recordingTimeMostText.setText(TextUtil
                        .getString2(R.string.recording_limit_tip));
                activity.recordedMillis = System.currentTimeMillis();
            } else {
                activity.recordFinished = true;
                ToastUtil
                        .showToast(activity.getActivityContext(), TextUtil
                                .getString2(R.string.record_fail_please_give_permission));
                activity.recordingTimeText.setText("");
                activity.recordingTimeMostText.setText(TextUtil
                        .getString2(R.string.recording_limit_tip));
                activity.recordedMillis = System.currentTimeMillis();
            }
            return;
        }
        // This branch leaves recordFinished and recordingDuration unchanged, so the touch listener
        // shows whatever the previous recording left there.
        if (CharSequenceUtil.isEmpty(ticket)) {
            ToastUtil.showToast(activity.getActivityContext(), TextUtil.getString2(R.string.record_fail));
            activity.recordingTimeText.setText("");
            activity.recordingTimeMostText.setText(TextUtil
                    .getString2(R.string.recording_limit_tip));
        } else {
            // recordingDuration is in ms. The touch listener divides it
            // by 1000 for display.
            activity.recordingDuration = dataLength;
            activity.voiceData = audioData;
            activity.voiceUri = ticket;
            // Setting recordFinished to false lets the touch listener show the formatted duration
            // of this recording.
            activity.recordFinished = false;
            Log.i(PostVoiceActivity.TAG, "Duration=" + dataLength + ":Ticket" + ticket + "voiceUri:" + activity.voiceUri);
            ToastUtil.showToast(activity.getActivityContext(), TextUtil.getString2(R.string.record_success));

            // From here the screen offers play and delete for the stored clip, and the record
            // button is hidden until the next press.
            activity.playButton.setVisibility(View.VISIBLE);
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.recordButton.setVisibility(View.GONE);
            activity.recordingTimeMostText.setVisibility(View.GONE);
            activity.talkAndPlayText.setText(TextUtil.getString2(R.string.click_play));
        }

    }

    @Override
    public void onMaxDuration() {
        // Runs when the recorder reaches its maximum length, 30000 ms as the touch listener starts
        // it. It sets recordingFlag and tells the user the limit was reached.
        activity.recordingFlag = true;
        ToastUtil.showToast(activity.getActivityContext(), TextUtil.getString2(R.string.recording_limit_tip));
    }
}
