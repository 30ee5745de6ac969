/*
 * Receives the video width and height that LiveRender reports from decoded frames.
 */
package com.prinodor.rtmp.live.view.widget;

/**
 * 视频信息回调接口
 */
public interface OnLiveVideoListener {
	public void onVideoInfo(int width, int height);
}
