/*
 * When voice playback on UserInfoActivity finishes, stops the play animation if it is running and
 * resets voiceText's left drawable to voice_play1, leaving the other sides empty.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class UserInfoVoiceCompletionListener implements VoicePlayCompletionListener {
    UserInfoVoiceCompletionListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    final UserInfoActivity activity;

    @Override
    public void playCompletion() {
        Log.d(activity.logTag, "file.exists....");

        if (activity.playAnimation != null && activity.playAnimation.isRunning()) {
            activity.playAnimation.stop();
        }
        activity.voiceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_play1, 0, 0, 0);

    }
}
