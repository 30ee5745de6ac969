/*
 * Completion callback for a clip played right after its download; through the download listener it
 * stops that click's animation and restores the static voice icon.
 */
package com.fenberix.yaya.ui.adapter;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class VoiceDownloadPlayCompletionListener implements VoicePlayCompletionListener {

    final VoiceDownloadListener2 owner;

    VoiceDownloadPlayCompletionListener(VoiceDownloadListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void playCompletion() {
        owner.animation.stop();
        owner.owner.voiceIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl_voice_play3, 0,
                0, 0);
    }

}
