package com.fenberix.yaya.media.voice;

/**
 * 语音播放状态通知：开始播放、播放结束（播完或被停止）
 */
public interface AudioPlayNotifyListener {
	/**
	 * 开始播放
	 */
	public void started();
	/**
	 * 播放结束
	 */
	public void stopped();
}
