/*
 * Drives push-to-talk recording from touches on the talk view. Pressing starts a recording and its
 * animation; releasing, cancelling or moving outside stops both. While the activity's isSpeechBusy
 * flag is true the touch is left unhandled, so no recording starts during recognition.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.live.sdk.lib.utils.InputUtil;

class RecordTouchListener2 implements View.OnTouchListener {

    final FeedbackActivity activity;

    RecordTouchListener2(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        // 语音翻译忙时不能录制语音
        if (!activity.isSpeechBusy) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.d(FeedbackActivity.TAG, "开始录音");
                    activity.voiceRecordView.setVisibility(View.VISIBLE);
                    activity.talkAndPlayView.setText(activity.getString(R.string.voice_not_hold_tip));
                    activity.voiceRecordView.setBackgroundResource(R.drawable.record_voice_icon);
                    activity.startVoiceAnim();
                    // Stops any earlier recording first, then starts a new one that reports to the
                    // activity's recordListener.
                    activity.recordService.stopRecord();
                    activity.recordService.startRecord(activity.recordListener, 3, 1000, 30000);
                    InputUtil.hideSoftInput(activity.contentEdit);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    Log.d(FeedbackActivity.TAG, "停止录音");
                    activity.voiceRecordView.setBackgroundResource(R.drawable.record_voice_icon_n);
                    activity.stopVoiceAnim();
                    activity.cancelVoiceTimer();
                    activity.recordService.stopRecord();
                    break;
            }
            // Returning true for every action, including ACTION_DOWN, keeps the later events of
            // the gesture coming to this listener.
            handled = true;
        }
        return handled;
    }
}
