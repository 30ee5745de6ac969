/*
 * Completion callback for one playback started by VoicePlayClickListener: stops that run's
 * animation and puts the static play icon back on the play view.
 */
package com.fenberix.yaya.ui.bar;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class VoicePlaybackCompletion implements VoicePlayCompletionListener {

    final VoicePlayClickListener parentClick;
    final AnimationDrawable drawable;
    
    VoicePlaybackCompletion(VoicePlayClickListener parentClick, AnimationDrawable drawable) {
        this.parentClick = parentClick;
        this.drawable = drawable;
    }
    
    @Override
    public void playCompletion() {
        drawable.stop();
        // The play view is reached through the click listener's activity reference.
        parentClick.activity.playView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_play1, 0, 0, 0);
    }
}
