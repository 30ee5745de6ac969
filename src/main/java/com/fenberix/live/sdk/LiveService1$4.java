package com.fenberix.live.sdk;

import com.fenberix.codec.frame.PcmChunk;
import com.fenberix.audio.AudioServiceManager;
import com.fenberix.jitter.FrameCodec;

/** 直播音频帧回调 */
final class LiveService1$4 implements FrameCodec {

	LiveService1$4() {
	}

	/**
	 * A null frame or a missing audio manager drops the frame quietly instead of throwing.
	 */
	public void play(byte data[]) {
		if (data == null || AudioServiceManager.getInstance() == null) {
			return;
		} else {
			AudioServiceManager.getInstance().writeAacData(1, data);
			return;
		}
	}

	@Override
	public void codec(PcmChunk chunk) {
		// Reads the static mListener with no null check, so it must be set before frames arrive.
		LiveService1.mListener.onPcmData(0, 0, chunk);
	}
}
