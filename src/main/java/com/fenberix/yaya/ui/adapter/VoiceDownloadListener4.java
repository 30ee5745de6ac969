/*
 * Receives the result of downloading a voice clip, saves it and starts playback with the row's
 * animation; completion events go to VoicePlayCallback3, which reads this object's adapter and
 * position to chain to the next unread voice.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;

class VoiceDownloadListener4 implements DownloadResultListener{

	final ProgressBar progressBar;
	final String audioPath;
	final Drawable animation;
	final int position;
	final ChatMessageAdapter adapter;
	
	VoiceDownloadListener4(ChatMessageAdapter adapter, ProgressBar progressBar, String audioPath,Drawable animation, int position) {
		this.progressBar = progressBar;
		this.audioPath = audioPath;
		this.animation = animation;
		this.position = position;
		this.adapter = adapter;
	}
	
	@Override
	public void notify(int statusCode, String path, byte[] datas) {
		// Status 0 is success; any other value only hides the spinner and stops whatever animation
		// is current.
		if (statusCode ==0) {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			
			FileUtils.writeBytesToFile(audioPath, datas);
			if (animation != null) {
				// The drawable must be an AnimationDrawable, since it becomes the adapter-wide
				// playing animation that later callbacks stop.
				adapter.playingAnimation = (AnimationDrawable)animation;
				adapter.playingAnimation.start();
			}else{
				adapter.playingAnimation = null;
			}
			adapter.audioPlayer.playAudio(audioPath, new VoicePlayCallback3(this));
		}else {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			if (adapter.playingAnimation != null) {
				adapter.playingAnimation.stop();
				adapter.playingAnimation.selectDrawable(0);
			}
		}
	}

}
