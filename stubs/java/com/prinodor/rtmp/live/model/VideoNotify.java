package com.prinodor.rtmp.live.model;

/**
 * Stand-in for the prinodor live engine's pushed video packet (user id, frame payload, frame
 * number, timestamp). It is the engine's form of the app's avtran VideoNotify, so the app's video
 * receive queue (com.fenberix.jitter.VideoRecvQueue) can reassemble and decode it.
 */
public class VideoNotify extends com.fenberix.network.protocol.packet.avtran.VideoNotify {

	private Long fenberixId;
	private byte[] data;
	private Long frame;
	private Long timestamp;

	@Override
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	@Override
	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	@Override
	public Long getFrame() {
		return frame;
	}

	public void setFrame(Long frame) {
		this.frame = frame;
	}

	@Override
	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}
}
