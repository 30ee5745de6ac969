package com.prinodor.rtmp.live.media.jitterbuffer;

import com.prinodor.rtmp.live.model.VoiceBean;

/**
 * Stand-in for the prinodor live engine's jitter-buffer output: codec gets each buffered AAC frame
 * to decode, play gets decoded PCM to play.
 */
public interface PCMListener {

	void play(byte[] pcmData);

	void codec(VoiceBean data);
}
