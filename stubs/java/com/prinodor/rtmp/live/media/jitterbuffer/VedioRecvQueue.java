package com.prinodor.rtmp.live.media.jitterbuffer;

import com.fenberix.jitter.VideoRecvQueue;
import com.prinodor.rtmp.live.model.VideoNotify;

/**
 * Stand-in for the prinodor live engine's video receive (jitter) queue: packets pushed here go
 * through the app's own video receive queue (frame reassembly, then the decoder's ring queue,
 * which the VedioManager's AVCodeerService decodes).
 */
public class VedioRecvQueue extends VideoRecvQueue {

	public VedioRecvQueue(int threshold, int queueSize) {
		super(threshold, queueSize);
	}

	public void pushVedioJetterData(VideoNotify video) {
		enqueue(video);
	}

	public void destroy() {
		stop();
	}
}
