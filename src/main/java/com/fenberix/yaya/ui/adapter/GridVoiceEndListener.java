/*
 * After a downloaded participant clip finishes, stops the animation saved in the download listener
 * and restores the voice button's default icon on the holder captured at click time.
 */
package com.fenberix.yaya.ui.adapter;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class GridVoiceEndListener implements VoicePlayCompletionListener {

    final GridVoiceDownloadListener parent;

    GridVoiceEndListener(GridVoiceDownloadListener parent) {
        this.parent = parent;
    }

    @Override
    public void playCompletion() {
        parent.drawable.stop();
        //将播放按钮换成默认的
        parent.clickListener.holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl_voice_play03, 0, 0, 0);
    }
}
