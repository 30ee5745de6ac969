/*
 * Receives the outcome of a voice recording on the report screen and updates the activity's
 * recording state and controls. Empty audio data, or an empty voice URI, is reported as a failure
 * and clears the duration text. Otherwise the duration, bytes and URI are stored on the activity,
 * and the record control is swapped for the play and delete controls. Reaching the maximum
 * duration only sets recordStopped and shows a toast.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class ReportRecordListener implements RecordOnCompleteListener {
    final ReportActivity activity;
    ReportRecordListener(ReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(byte[] _voiceData, long _time, String _voiceUri) {
        // Any playback still running is stopped before the new recording is handled.
        if (activity.playService.isPlaying()) {
            activity.playService.stopAudio();
        }
        Log.d(ReportActivity.TAG, "发送语音聊天 ：时间(毫秒)：" + _time + ",ticket:"+ _voiceUri);
        if (_voiceData == null || _voiceData.length == 0) {
            Log.d(ReportActivity.TAG, "语音聊天数据为空");
            // Empty data arriving more than one second after startTime gets the
            // no-permission-or-too-short message; within one second it gets the permission
            // message. Both paths then reset startTime to now.
            if (System.currentTimeMillis() - activity.startTime > 1000) { // 录音时间太短
                Log.d(ReportActivity.TAG, "录音时间太短");
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.have_not_record_permission_or_record_time_too_short));
                 activity.recordingTime.setText("");
                activity.startTime = System.currentTimeMillis(); //计数的时间从这开始
            } else {
                ToastUtil.showToast(activity, TextUtil.getString2(R.string.record_fail_please_give_permission));
                activity.recordingTime.setText("");
                activity.startTime = System.currentTimeMillis(); //计数的时间从这开始
            }
            return;
        }
        if (CharSequenceUtil.isEmpty(_voiceUri)) {
            ToastUtil.showToast(activity, TextUtil.getString2(R.string.record_fail));
            activity.recordingTime.setText("");
        } else {
            // timeStamp holds the duration in milliseconds; ReportVoiceTouchListener divides it by
            // 1000 to show seconds.
            activity.timeStamp = _time;
            activity.voiceData = _voiceData;
            activity.voiceUri = _voiceUri;
            Log.i(ReportActivity.TAG, "Duration=" + activity.timeStamp + ":Ticket" + activity.voiceUri);
            ToastUtil.showToast(activity, TextUtil.getString2(R.string.record_success));
            // This swap is undone by ReportVoiceTouchListener on the next press, which hides play
            // and delete and shows the record control again.
            activity.playButton.setVisibility(View.VISIBLE);
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.recordButton.setVisibility(View.GONE);
            activity.recordingTimeMost.setVisibility(View.GONE);
            activity.talkAndPlay.setText(TextUtil.getString2(R.string.click_play));
        }

    }
    @Override
    public void onMaxDuration() {
        // Only sets the flag and shows a toast; the touch listener still resets the controls when
        // the finger lifts.
        activity.recordStopped = true;
        ToastUtil.showToast(activity, activity.getString(R.string.send_timeout));
    }
}
