/*
 * Plain holder for one recorded video frame with its size, frame rate, timestamp and camera id;
 * toString shows the data array's identity, not its bytes.
 */
package com.prinodor.rtmp.live.model;

public class RecordVideoData {
	
	public byte[] data;
	public int width;
	public int height;
	public int frameRate;
	public int timestamp;
	public int currentCameraId;
	
	@Override
	public String toString() {
		return "RecordVideoData{" +
				"data=" + data +
				", width=" + width +
				", height=" + height +
				", frameRate=" + frameRate +
				", timestamp=" + timestamp +
				", currentCameraId=" + currentCameraId +
				'}';
	}
}
