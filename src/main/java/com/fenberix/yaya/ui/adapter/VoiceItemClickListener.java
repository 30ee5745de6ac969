package com.fenberix.yaya.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import java.io.File;

/**
 * Tap handler for a voice bubble: it stops any clip already playing, toggles off when the same
 * bubble is tapped again, and otherwise animates this bubble and plays its local file.
 */
class VoiceItemClickListener implements View.OnClickListener {
	final ImageButton button;
	final int position;
	final ChatMessageAdapter adapter;
	final String[] audioInfo;
	
	VoiceItemClickListener(ChatMessageAdapter adapter, ImageButton button, int position,String[] audioInfo){
		this.button = button;
		this.position = position;
		this.adapter = adapter;
		this.audioInfo = audioInfo;
	}
	
	@Override
	public void onClick(View v) {
		Drawable drawable = button.getBackground();
		adapter.playingText = adapter.messages.get(position).getText();
		if (adapter.audioPlayer.isPlaying()) {
			adapter.audioPlayer.stopAudio();
			adapter.playingAnimation.stop();
			adapter.playingAnimation.selectDrawable(0);
			AnimationDrawable preDrawable = adapter.playingAnimation;
			adapter.playingAnimation = (AnimationDrawable)drawable;
			// The same drawable as the clip just stopped means the user tapped the playing bubble,
			// so stopping is the whole action.
			if (preDrawable == adapter.playingAnimation){
				return;
			}
		}
		adapter.playingAnimation = (AnimationDrawable)drawable;
		adapter.playingAnimation.start();
		// audioInfo[1] is the local file path; without that file the animation is reset and
		// nothing plays.
		if (new File(audioInfo[1]).exists()) {
			adapter.audioPlayer.playAudio(audioInfo[1] , new VoicePlayStopListener(this));
		}else{
			adapter.playingAnimation.stop();
			adapter.playingAnimation.selectDrawable(0);
		}
	}

}
