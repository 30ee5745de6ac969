/*
 * Handles playback finishing for a voice file played right after VoiceDownloadListener saves it.
 * It reaches UserInfoActivity through that listener, stops the play animation and restores the
 * voice_play1 drawable.
 */
package com.fenberix.yaya.ui.sidebar;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class VoiceDownloadCompletionListener implements VoicePlayCompletionListener {
    VoiceDownloadCompletionListener(VoiceDownloadListener voicedownloadlistener) {
        holder = voicedownloadlistener;
    }
    
    final VoiceDownloadListener holder;

    @Override
    public void playCompletion() {
        if (holder.activity.playAnimation != null && holder.activity.playAnimation.isRunning()) {
            holder.activity.playAnimation.stop();
        }
        holder.activity.voiceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_play1, 0, 0, 0);
    }
}
