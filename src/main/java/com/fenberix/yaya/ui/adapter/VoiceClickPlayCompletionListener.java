/*
 * Completion callback for a clip played straight from the cache. It stops the button's frame
 * animation and puts the static voice icon back on the button's left side.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class VoiceClickPlayCompletionListener implements VoicePlayCompletionListener {

    final VoiceClickListener2 owner;

    final AnimationDrawable animation;

    VoiceClickPlayCompletionListener(VoiceClickListener2 owner, AnimationDrawable animation) {
        this.owner = owner;
        this.animation = animation;

    }

    @Override
    public void playCompletion() {
        animation.stop();
        owner.voiceIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl_voice_play3, 0, 0,
                0);
    }

}
