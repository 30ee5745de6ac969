/*
 * Finishes a voice download started by ChatAdapter.playVoice. On code 0 it writes the bytes to the
 * cache path, starts the row's animation and plays the file through the shared player with a
 * VoicePlaybackListener. Any other code hides the spinner and stops the current shared animation.
 */
package com.fenberix.yaya.ui.im;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;

final class VoiceDownloadCallback implements DownloadResultListener {

	final ProgressBar progressBar;
	final String filePath;
	final Drawable placeholderDrawable;

	VoiceDownloadCallback(ProgressBar progressBar, String filePath, Drawable placeholderDrawable) {
		this.progressBar = progressBar;
		this.filePath = filePath;
		this.placeholderDrawable = placeholderDrawable;
	}

	@Override
	public void notify(int code, String message, byte[] result) {
		if (code == 0) {
			// 下载成功
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			// The file is written before playAudio runs, so the player finds it at filePath.
			FileUtils.writeBytesToFile(filePath, result);
			if (placeholderDrawable != null) {
				ChatAdapter.playingAnimation = (AnimationDrawable) placeholderDrawable;
				ChatAdapter.playingAnimation.start();
			} else {
				ChatAdapter.playingAnimation = null;
			}
			ChatAdapter.audioPlayer.playAudio(filePath, new VoicePlaybackListener(this));
		} else {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			if (ChatAdapter.playingAnimation != null) {
				ChatAdapter.playingAnimation.stop();
				ChatAdapter.playingAnimation.selectDrawable(0);
			}
		}
	}
}
