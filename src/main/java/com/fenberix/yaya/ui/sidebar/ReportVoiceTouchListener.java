/*
 * Turns a press on the record control into a voice recording. Pressing down shows the record
 * control, starts the wave animation and timer, and restarts the recorder with recordListener.
 * Lifting, cancelling or moving outside stops all three and shows the last duration. Returning
 * true consumes every event, so this view receives the rest of the gesture.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;

class ReportVoiceTouchListener implements View.OnTouchListener {
    final ReportActivity activity;

    ReportVoiceTouchListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下开始录音
                Log.d(ReportActivity.TAG, "开始录音");
                activity.playButton.setVisibility(View.GONE);
                activity.deleteButton.setVisibility(View.GONE);
                activity.recordButton.setVisibility(View.VISIBLE);
                activity.recordingTimeMost.setVisibility(View.VISIBLE);
                activity.talkAndPlay.setText(TextUtil.getString2(R.string.hold_down_to_talk));

                activity.recordButton.setBackgroundResource(R.drawable.feedback_recording_p);
                activity.startWaveAnimation();
                activity. startRecordTimer();
                // Stops any recording still active before the new one starts with the same
                // listener.
                activity.recordService.stopRecord();
                activity.recordService.startRecord(activity.recordListener, 3, 1000, 30000);
                break;

            case MotionEvent.ACTION_UP://松开停止录音
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                Log.d(ReportActivity.TAG, "停止录音");
                activity.recordButton.setBackgroundResource(R.drawable.feedback_recording_n);
                activity.stopWaveAnimation();
                activity.cancelTimers();
                activity.recordService.stopRecord();
                String voiceDuration = null;
                // timeStamp is set by ReportRecordListener when a recording completes. While it is
                // 0 the duration text is set to null; for example, 12500 ms becomes (int) 12.5 =
                // 12 seconds for formatting.
                if (activity.timeStamp > 0) {
                    voiceDuration = TimeUtil2.formatAudioSeconds((int) (activity.timeStamp / 1000));
                }
                Log.d(ReportActivity.TAG, "voicePlayTime:" + activity.timeStamp);
                Log.d(ReportActivity.TAG, "voiceDuration:" + voiceDuration);
                activity.recordingTime.setText(voiceDuration);
                break;

            default:
                break;
        }
        return true;
    }
}
