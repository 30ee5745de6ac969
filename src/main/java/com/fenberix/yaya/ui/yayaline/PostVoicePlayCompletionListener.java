/*
 * When playback of the recorded clip ends, puts the voice-post screen back to ready-to-play: the
 * play icon returns, the recording limit text is hidden and the label reads click to play.
 */
package com.fenberix.yaya.ui.yayaline;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class PostVoicePlayCompletionListener implements VoicePlayCompletionListener {

    final PostVoiceActivity activity;

    PostVoicePlayCompletionListener(PostVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void playCompletion() {
        Log.d(PostVoiceActivity.TAG, activity.getString(R.string.play_finish));
        // Restores the play icon, so the button no longer looks like it is playing.
        activity.playButton.setImageResource(R.drawable.feedback_click_play);
        activity.recordingTimeMostText.setVisibility(View.GONE);
        activity.talkAndPlayText.setText(activity.getString(R.string.click_play));
    }
}
