package com.prinodor.rtmp.live.media.listener;

import com.prinodor.rtmp.live.media.audio.AudioManager;
import com.prinodor.rtmp.live.model.VoiceBean;
import com.prinodor.rtmp.live.service.YayaLiveService;

/**
 * Stand-in for the prinodor live engine's media callback: each received AAC frame is decoded by
 * the engine's AudioManager and the PCM handed to YayaLiveService's jitter-buffer output to play.
 */
public class CloudvaListenerImpl implements CloudvaListener {

	@Override
	public void onReceivedAudioAACMessage(int channelId, int engineId, VoiceBean data) {
		AudioManager manager = AudioManager.getInstance();
		if (manager == null || data == null) {
			return;
		}
		byte[] pcm = manager.decodeAac(data.message);
		if (pcm != null) {
			YayaLiveService.aacJetterBufferCallBack.play(pcm);
		}
	}
}
