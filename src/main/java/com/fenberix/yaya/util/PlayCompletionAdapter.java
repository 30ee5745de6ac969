/*
 * Adapts the voice player's completion callback to a PlaybackListener, forwarding playCompletion
 * to onPlayCompleted and doing nothing when the listener is null.
 */
package com.fenberix.yaya.util;

import com.fenberix.yaya.media.voice.VoicePlayCompletionListener;

final class PlayCompletionAdapter implements
		VoicePlayCompletionListener {
	final GuildUtils.PlaybackListener listener;

	PlayCompletionAdapter(GuildUtils.PlaybackListener listener) {
		this.listener = listener;
	}

	@Override
	public void playCompletion() {
		if (listener != null) {
			listener.onPlayCompleted();
		}
	}
}
