/*
 * Resets the shared ChatAdapter.playingAnimation to its first frame when playback started after a
 * download completes or stops, the same way ChatVoiceStopListener does.
 */
package com.fenberix.yaya.ui.im;

import com.fenberix.yaya.media.voice.VoicePlayListener;

class VoicePlaybackListener implements VoicePlayListener {

	final VoiceDownloadCallback parent;

	VoicePlaybackListener(VoiceDownloadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void playCompletion() {
		if (ChatAdapter.playingAnimation != null) {
			ChatAdapter.playingAnimation.stop();
			ChatAdapter.playingAnimation.selectDrawable(0);
		}
	}

	@Override
	public void playStop() {
		if (ChatAdapter.playingAnimation != null) {
			ChatAdapter.playingAnimation.stop();
			ChatAdapter.playingAnimation.selectDrawable(0);
		}
	}
}
