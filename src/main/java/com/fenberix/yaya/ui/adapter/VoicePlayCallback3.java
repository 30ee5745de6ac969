/*
 * Playback callback built by VoiceDownloadListener4 for a freshly downloaded clip; it resets the
 * adapter's shared animation on stop or completion, and on completion, when auto-play is pending
 * and no recording runs, plays the next unread voice after the owner's position, where 0 means
 * none.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;

import com.fenberix.yaya.media.voice.VoicePlayListener;
import com.fenberix.yaya.ui.im.UserChatActivity;

class VoicePlayCallback3 implements VoicePlayListener {
	final VoiceDownloadListener4 owner;
	
	VoicePlayCallback3(VoiceDownloadListener4 owner) {
		this.owner = owner;
	}
	
	@Override
	public void playCompletion() {
		Log.d("ChatAdapter", "playCompletion" +owner.adapter.pending);
		if (owner.adapter.playingAnimation != null) {
			owner.adapter.playingAnimation.stop();
			owner.adapter.playingAnimation.selectDrawable(0);
		}
		//播放未读消息
		if (owner.adapter.pending && !UserChatActivity.isRecording) {
			int nextPosition = owner.adapter.findNextUnreadVoice(owner.position);
			Log.d("ChatAdapter", "nextPosition"+nextPosition);
			if (nextPosition!=0) {
				owner.adapter.playVoiceAt(nextPosition);
			}
		}
	}

	@Override
	public void playStop() {
		if (owner.adapter.playingAnimation != null) {
			owner.adapter.playingAnimation.stop();
			owner.adapter.playingAnimation.selectDrawable(0);
		}

	}

}
