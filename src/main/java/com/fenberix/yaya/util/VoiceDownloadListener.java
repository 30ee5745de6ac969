/*
 * Handles the result of a voice download started by GuildUtils.playVoice. On result code 0 it
 * saves the bytes to the cache file and plays that file. Any other code calls onPlayFailed on the
 * listener, if one is set.
 */
package com.fenberix.yaya.util;

import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.DownloadResultListener;

import java.io.File;

final class VoiceDownloadListener implements
		DownloadResultListener {

	final File voiceFile;
	final AudioAmrFilePlayService audioAmrFilePlayService;
	final GuildUtils.PlaybackListener listener;

	VoiceDownloadListener(File voiceFile,
			AudioAmrFilePlayService audioAmrFilePlayService,
			GuildUtils.PlaybackListener listener) {
		this.voiceFile = voiceFile;
		this.audioAmrFilePlayService = audioAmrFilePlayService;
		this.listener = listener;
	}

	@Override
	public void notify(int resultCode, String url, byte[] data) {
		if (resultCode == 0) {
			// The bytes are saved before playback so the player reads the new file, and later
			// plays find it already cached.
			FileUtils.writeBytesToFile(this.voiceFile.getPath(), data);
			this.audioAmrFilePlayService.playAudio(this.voiceFile.getPath(), new PlayCompletionRelay(this));
		} else {
			if (listener != null) {
				listener.onPlayFailed();
			}
		}
	}
}
