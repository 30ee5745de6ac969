/*
 * Called when a downloaded voice message finishes playing: it stops the download handler's
 * animation if it is still running and sets the owner holder's voice text back to the default
 * voice icon.
 */
package com.fenberix.yaya.ui.adapter;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class VoicePlayEndListener implements VoicePlayCompletionListener {

    final VoiceDownloadHandler parent;

    VoicePlayEndListener(VoiceDownloadHandler parent) {
        this.parent = parent;
    }

    @Override
    public void playCompletion() {
        if (parent.animation != null && parent.animation.isRunning())
            parent.animation.stop();
        //将播放按钮换成默认的
        parent.owner.holder.voiceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_bg_04, 0, 0, 0);
    }
}
