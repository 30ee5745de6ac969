package com.prinodor.rtmp.live.media.listener;

import com.prinodor.rtmp.live.model.VoiceBean;

/**
 * Stand-in for the prinodor live engine's media callback: an AAC frame received on a channel.
 */
public interface CloudvaListener {

	void onReceivedAudioAACMessage(int channelId, int engineId, VoiceBean data);
}
