package com.fenberix.yaya.view.widget.anipng;

/**
 * 播放回调
 *
 */
public interface PlayCallback {
/**
 * 开始播放回调
 */
	public void onPlayStart();
	/**
	 * 播放结束回调
	 */
	public void onPlayEnd();
}
