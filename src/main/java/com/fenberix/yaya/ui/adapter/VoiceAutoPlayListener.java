/*
 * Runs when a downloaded voice message finishes or is stopped, resetting the adapter's shared
 * animation to its first frame. After a completion, if the originating click had autoStart set, it
 * asks the chat adapter for the next unread voice after that click's position and plays it.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;

import com.fenberix.yaya.media.voice.VoicePlayListener;

class VoiceAutoPlayListener implements VoicePlayListener {
	final VoiceDownloadListener listener;

	VoiceAutoPlayListener(VoiceDownloadListener listener) {
		this.listener = listener;
	}

	@Override
	public void playCompletion() {
		Log.d("ChatAdapter", "playCompletion" + listener.owner.autoStart);
		listener.owner.adapter.playingAnimation.stop();
		listener.owner.adapter.playingAnimation.selectDrawable(0);

		if (listener.owner.autoStart) {
			int nextPosition = listener.owner.adapter.findNextUnreadVoice(listener.owner.position);
			Log.d("ChatAdapter", "nextPosition" + nextPosition);
			// A result of 0 is treated as "no next clip", so the message at position 0 is never
			// reached by auto-advance.
			if (nextPosition != 0) {
				listener.owner.adapter.playVoiceAt(nextPosition);
			}
		}
	}

	@Override
	public void playStop() {
		if (listener.owner.adapter.playingAnimation != null) {
			listener.owner.adapter.playingAnimation.stop();
			listener.owner.adapter.playingAnimation.selectDrawable(0);
		}
	}
}
