/*
 * Holds one audio chunk and its timestamp; pos carries the count of copied bytes from
 * RingQueue.get_data.
 */
package com.prinodor.rtmp.live.model;

public class VoiceBean {
	public int timestampe;
	public byte[] message;
	public int pos;

	@Override
	public String toString() {
		return "VoiceBean [timestampe=" + timestampe + ", message="
				+ message  + ", pos=" + pos + "]";
	}
}
