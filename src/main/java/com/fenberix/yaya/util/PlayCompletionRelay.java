package com.fenberix.yaya.util;

import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

/**
 * Relays the player's completion to the owning listener's callback, if one is set.
 */
class PlayCompletionRelay implements VoicePlayCompletionListener {

    PlayCompletionRelay(VoiceDownloadListener InfoVoice) {
        this.InfoVoice = InfoVoice;
    }

    final VoiceDownloadListener InfoVoice;

    @Override
    public void playCompletion() {
        // The callback may be null, so completion is dropped silently when no one is listening.
        if(InfoVoice.listener!=null)InfoVoice.listener.onPlayCompleted();

    }
}
