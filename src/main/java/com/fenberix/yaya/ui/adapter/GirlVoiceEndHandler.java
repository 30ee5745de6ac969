/*
 * Runs when a freshly downloaded clip finishes playing: it stops the animation held by the
 * download handler and puts the voice button back to its default icon.
 */
package com.fenberix.yaya.ui.adapter;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class GirlVoiceEndHandler implements VoicePlayCompletionListener {

    final GirlVoiceDownloadHandler parent;

    GirlVoiceEndHandler(GirlVoiceDownloadHandler parent) {
        this.parent = parent;
    }

    @Override
    public void playCompletion() {
        parent.drawable.stop();
        //将播放按钮换成默认的
        parent.clickListener.holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl_voice_play03, 0, 0, 0);
    }
}
