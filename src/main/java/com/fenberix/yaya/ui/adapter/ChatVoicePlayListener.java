/*
 * Reacts to the end of a voice clip in a chat row: both end events stop the adapter's shared
 * animation and rewind it to frame 0, and a natural completion may start the next unread voice.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;

import com.fenberix.yaya.media.voice.VoicePlayListener;
import com.fenberix.yaya.ui.im.UserChatActivity;

class ChatVoicePlayListener implements VoicePlayListener{
	final int position;
	final ChatMessageAdapter adapter;
	
	ChatVoicePlayListener(ChatMessageAdapter adapter, int position) {
		this.position = position;
		this.adapter = adapter;
	}
	
	@Override
	public void playCompletion() {
		if (adapter.playingAnimation != null) {
			adapter.playingAnimation.stop();
			adapter.playingAnimation.selectDrawable(0);
		}
		
		//播放未读消息
		if (adapter.pending && !UserChatActivity.isRecording) {
			int nextPosition = adapter.findNextUnreadVoice(position);
			Log.d("ChatAdapter", "nextPosition"+nextPosition);
			// A result of 0 means there is no next voice, so the chain ends here.
			if (nextPosition!=0) {
				adapter.playVoiceAt(nextPosition);
			}
		}
	}

	@Override
	public void playStop() {
		if (adapter.playingAnimation != null) {
			adapter.playingAnimation.stop();
			adapter.playingAnimation.selectDrawable(0);
		}
	}

}
