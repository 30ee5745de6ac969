/*
 * Playback callback for cached voice files started by ChatAdapter.playVoice: both completion and
 * stop halt the shared playingAnimation and show its first frame.
 */
package com.fenberix.yaya.ui.im;

import com.fenberix.yaya.media.voice.VoicePlayListener;

final class ChatVoiceStopListener implements VoicePlayListener {

	ChatVoiceStopListener() {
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
