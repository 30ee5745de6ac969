/*
 * Resets the chat adapter's shared playing animation to its first frame when a clip started from a
 * ChatMessageAdapter.VoicePlayClickListener completes or is stopped; unlike VoiceAutoPlayListener,
 * it never moves on to another clip.
 */
package com.fenberix.yaya.ui.adapter;

import com.fenberix.yaya.media.voice.VoicePlayListener;

class VoiceStopListener implements VoicePlayListener {
    final ChatMessageAdapter.VoicePlayClickListener owner;

    VoiceStopListener(ChatMessageAdapter.VoicePlayClickListener voicePlayTask) {
        this.owner = voicePlayTask;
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
