/*
 * Receives separate callbacks for playback finishing and for playback being stopped.
 */
package com.fenberix.yaya.media.voice;

public interface VoicePlayListener {
	/**
	 * 播放完毕
	 */
	public void playCompletion();
	/**
	 * 停止语音
	 */
	public void playStop();
}
