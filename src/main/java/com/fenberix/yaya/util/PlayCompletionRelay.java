/*
 * Forwards voice playback completion to the `listener` of the owning `VoiceDownloadListener`, and
 * does nothing while that listener is null.
 */
package com.fenberix.yaya.util;

import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class PlayCompletionRelay implements VoicePlayCompletionListener {

    PlayCompletionRelay(VoiceDownloadListener owner) {
        this.owner = owner;
    }

    final VoiceDownloadListener owner;

    @Override
    public void playCompletion() {
        // The listener is read at each call, so setting or replacing it on the owner takes effect
        // for the next completion.
        if(owner.listener!=null)owner.listener.onPlayCompleted();

    }
}
