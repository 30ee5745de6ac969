/*
 * When playback of SpeechOrwriting's clip ends, stops the play timer, resets the time text to the
 * full voiceDuration and switches the button back to the play icon.
 */
package com.fenberix.yaya.ui.photo;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

class VoicePlayCompletionHandler implements VoicePlayCompletionListener {
	final SpeechOrwriting orwriting;

	VoicePlayCompletionHandler(SpeechOrwriting orwriting) {
		this.orwriting = orwriting;
	}

	@Override
	public void playCompletion() {
		orwriting.stopPlayTimer();
		orwriting.timeText.setText(orwriting.voiceDuration + "\"");
		orwriting.playButton.setImageResource(R.drawable.btn_record_paly);
	}
}
