/*
 * Callback interface through which playback status is reported as an int code.
 */
package com.prinodor.rtmp.live.media;

public interface YayaLivePlayerListener {
	/**
	 * 播放状态
	 * @param playerStatus
	 */
	public void onPlayStatus(int playerStatus);
}
