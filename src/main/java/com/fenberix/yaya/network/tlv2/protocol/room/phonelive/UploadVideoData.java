/*
 * A plain holder for one video frame: its bytes, size, frame rate, timestamp and camera id. It has
 * no TLV annotations and does not extend TlvSignal.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.phonelive;

public class UploadVideoData {
    public byte[] data;
    public int width;
    public int height;
    public int frameRate;
    public int timestamp;
    public int currentCameraId;
	@Override
	public String toString() {
		// Concatenating the byte array prints its type and identity hash, not its contents, so
		// frame bytes never appear in this string.
		return "UploadVideoData{" +
				"data=" + data +
				", width=" + width +
				", height=" + height +
				", frameRate=" + frameRate +
				", timestamp=" + timestamp +
				", currentCameraId=" + currentCameraId +
				'}';
	}
}
