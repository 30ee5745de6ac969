/*
 * Hold-to-talk touch handler for the record button. While an upload runs (voiceRecording) each
 * touch only shows a posting toast and returns false. Otherwise a press stops any running
 * recording, shows the recording UI, starts the animation and countdown and starts recordService
 * with recordCompleteListener; release, cancel or outside reverses the UI and stops recording
 * unless onMaxDuration already did.
 */
package com.fenberix.yaya.ui.bar;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.live.sdk.lib.utils.PromptManager;
import com.fenberix.yaya.R;

class VoiceRecordTouchListener2 implements View.OnTouchListener {
    final TopicSubjectDetail detail;

    VoiceRecordTouchListener2(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (this.detail.voiceRecording) {
            PromptManager.showToastCenter(this.detail, this.detail.getString(R.string.posting));
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.d("TopicSubjectDetil", "按下语音录音");
                    // Stopping first ends any recording left from an earlier press before a new
                    // one starts.
                    this.detail.recordService.stopRecord();
                    view.setPressed(true);
                    this.detail.recordStateLayout.setVisibility(View.VISIBLE);
                    this.detail.recordProgress.setVisibility(View.GONE);
                    this.detail.signalLayout.setVisibility(View.VISIBLE);
                    this.detail.recordTimeText.setVisibility(View.VISIBLE);
                    this.detail.recordTimeText.setText(detail.getString(R.string.seconds));
                    this.detail.startSignalAnimation();
                    this.detail.startCountdown();
                    // The outcome arrives later through recordCompleteListener; the returned flag
                    // is only logged.
                    boolean recordFlag = this.detail.recordService.startRecord(this.detail.recordCompleteListener, 1, 1000, 60000);
                    Log.d("TopicSubjectDetil", "recordFlag:" + recordFlag);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE: {
                    Log.d("TopicSubjectDetil", "松手");
                    view.setPressed(false);
                    this.detail.stopSignalAnimation();

                    this.detail.stopCountdown();
                    this.detail.recordStateLayout.setVisibility(View.GONE);
                    // recordStopped is set by RecordCompleteListener.onMaxDuration and cleared
                    // after every release so the next press starts fresh.
                    if (!this.detail.recordStopped) {
                        this.detail.recordService.stopRecord();
                    }

                    this.detail.recordStopped = false;
                    break;
                }
            }

            // Returning true keeps the gesture so later up events reach this listener; returning
            // false while uploading leaves the touch to the view.
            return true;
        }

        return false;
    }
}
