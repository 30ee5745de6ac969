package com.fenberix.yaya.media.voice;

/**
 * 语音播放完毕
 */
public interface VoicePlayCompletionListener {
	/**
	 * 播放完毕
	 */
	public void playCompletion();
}
