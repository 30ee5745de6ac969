/*
 * Resets the shared playing animation of the VoiceItemClickListener's adapter when playback
 * completes or is stopped, so the voice icon returns to its first, idle frame.
 */
package com.fenberix.yaya.ui.adapter;

import com.fenberix.yaya.media.voice.VoicePlayListener;

class VoicePlayStopListener implements VoicePlayListener {
    final VoiceItemClickListener owner;

    VoicePlayStopListener(VoiceItemClickListener voiceItemClickListener) {
        this.owner = voiceItemClickListener;
    }

    @Override
    public void playCompletion() {
        owner.adapter.playingAnimation.stop();
        owner.adapter.playingAnimation.selectDrawable(0);
    }

    @Override
    public void playStop() {
        if (owner.adapter.playingAnimation != null) {
            owner.adapter.playingAnimation.stop();
            owner.adapter.playingAnimation.selectDrawable(0);
        }
    }
}
