/*
 * Runs when playback of a voice file that has just been downloaded ends: it stops the play
 * animation held by the VoiceDownloadListener3 that started the playback and puts the static voice
 * icon back on that row.
 */
package com.fenberix.yaya.ui.adapter;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class DownloadedVoiceCompletionListener  implements VoicePlayCompletionListener{
    
    final VoiceDownloadListener3 downloadListener;
    
    DownloadedVoiceCompletionListener(VoiceDownloadListener3 downloadListener){
    	this.downloadListener = downloadListener;
    }
    @Override
    public void playCompletion() {
    	// The animation is stopped only when it exists and is still running.
    	if(downloadListener.drawable != null && downloadListener.drawable.isRunning()){
    		downloadListener.drawable.stop();
    	}
    	// Restores the static voice_bg_04 icon on the left side of the row's voice view.
    	downloadListener.click.holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.voice_bg_04, 0, 0, 0);
    }
}
