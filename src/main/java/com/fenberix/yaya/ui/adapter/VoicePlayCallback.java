/*
 * Receives the end of voice playback started by AudioDownloadListener. On completion or stop, it
 * clears currentVoiceText and stops and rewinds the adapter's playing animation. After completion
 * with auto-play on, it asks the adapter for the next unread voice after the owner's position and
 * plays it. A result of 0 is treated as none found.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;

import com.fenberix.yaya.media.voice.VoicePlayListener;

class VoicePlayCallback implements VoicePlayListener {
    final AudioDownloadListener owner;

    VoicePlayCallback(AudioDownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public void playCompletion() {
        Log.d("GroupChatAdapter", "playCompletion" + owner.adapter.autoPlayEnabled);
        owner.adapter.currentVoiceText = "";
        if (owner.adapter.playingAnimation != null) {
            owner.adapter.playingAnimation.stop();
            owner.adapter.playingAnimation.selectDrawable(0);
        }
        if (owner.adapter.autoPlayEnabled) {
            int next = owner.adapter.findNextUnreadVoice(owner.position);
            Log.d("GroupChatAdapter", "nextPosition" + next);
            // Because 0 means none found, the voice at position 0 is never auto-played from here.
            if (next != 0) {
                owner.adapter.playVoiceAt(next);
            }
        }
    }

    /**
     * A stop only resets the text and animation and never moves on to another voice.
     */
    @Override
    public void playStop() {
        owner.adapter.currentVoiceText = "";
        if (owner.adapter.playingAnimation != null) {
            owner.adapter.playingAnimation.stop();
            owner.adapter.playingAnimation.selectDrawable(0);
        }
    }
}
