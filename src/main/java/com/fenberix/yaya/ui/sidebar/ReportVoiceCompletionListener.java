/*
 * Resets ReportActivity's voice controls when playback of the recorded feedback voice finishes.
 * The play button gets its play image back, the recording-time view is hidden, and the label
 * returns to the click-to-play text.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class ReportVoiceCompletionListener implements VoicePlayCompletionListener {
    ReportVoiceCompletionListener( ReportActivity activity ) {
        this.activity = activity;
    }
    
    final ReportActivity activity;

    @Override
    public void playCompletion() {
        Log.d(ReportActivity.TAG, "播放完成");
        activity.playButton.setImageResource(R.drawable.feedback_click_play);
        activity.recordingTimeMost.setVisibility(View.GONE);
        activity.talkAndPlay.setText(activity.getString(R.string.click_play));
    }
}
