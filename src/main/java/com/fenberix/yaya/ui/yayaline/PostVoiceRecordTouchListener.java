/*
 * Implements press-and-hold recording on the voice-post screen. A press hides play and delete,
 * restarts the recorder with activity.recordListener and starts the wave animation and countdown.
 * A release, cancel or outside touch stops all three and shows the recorded length in
 * recordingTimeText. Returning true makes the view keep receiving the rest of the gesture,
 * including the release.
 */
package com.fenberix.yaya.ui.yayaline;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.TextUtil;

class PostVoiceRecordTouchListener implements View.OnTouchListener {
    final PostVoiceActivity activity;

    PostVoiceRecordTouchListener(PostVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        String voiceDuration = null;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(PostVoiceActivity.TAG, "开始录音");
                activity.playButton.setVisibility(View.GONE);
                activity.deleteButton.setVisibility(View.GONE);
                activity.recordButton.setVisibility(View.VISIBLE);
                activity.recordingTimeMostText.setVisibility(View.VISIBLE);
                activity.talkAndPlayText.setText(TextUtil.getString2(R.string.hold_down_to_talk));
                activity.recordButton.setBackgroundResource(R.drawable.feedback_recording_p);
                // Any recording still running is stopped before a new one starts, so two
                // recordings never overlap.
                activity.recordService.stopRecord();
                activity.recordService.startRecord(activity.recordListener, 3, 1000, 30000);
                activity.startWave();
                activity.startCountdown();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                Log.d(PostVoiceActivity.TAG, "停止录音");
                activity.recordButton.setBackgroundResource(R.drawable.feedback_recording_n);
                activity.stopWave();
                activity.stopCountdown();
                activity.recordService.stopRecord();

                // stopRecord has called onComplete, so recordingDuration holds this recording's length.
                if (activity.recordingDuration > 0) {
                    // Whole seconds come from integer division: 4500 ms becomes 4. A duration of 0
                    // leaves voiceDuration null.
                    voiceDuration = TimeUtil2.formatAudioSeconds((int) (activity.recordingDuration / 1000));
                }
                Log.d(PostVoiceActivity.TAG, "voicePlayTime:" + activity.recordingDuration);
                Log.d(PostVoiceActivity.TAG, "voiceDuration:" + voiceDuration);
                // The label is blank when the last result had no usable audio; otherwise it shows
                // the duration text, which is null if no duration was recorded.
                if (activity.recordFinished) {
                    activity.recordingTimeText.setText("");
                } else {
                    activity.recordFinished = false;
                    activity.recordingTimeText.setText(voiceDuration);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
