package com.prinodor.rtmp.live;

import android.content.Context;

import com.prinodor.rtmp.live.media.YayaLivePlayerListener;

/**
 * 直播播放接口（RTMP拉流）
 * <p>
 * One player per process, playing one stream at a time. The state of a play goes to the listener
 * given to yayaLivePlayerStart: 0 playing, 1 the stream could not be opened, 4 stopped by
 * yayaLivePlayerClose.
 */
public class YayaLiveApi {

	static {
		System.loadLibrary("yaya_live");
	}

	private static YayaLiveApi instance;

	public static synchronized YayaLiveApi getInstance(Context context, boolean debug) {
		if (instance == null) {
			instance = new YayaLiveApi();
		}
		return instance;
	}

	/**
	 * 初始化播放器，0为成功
	 */
	public native int yayaLivePlayerInit();

	/**
	 * 开始播放，先关闭正在播放的流
	 * @param rtmpUrl 流地址 rtmp://host/...
	 * @param type 播放类型
	 * @param listener 播放状态回调
	 */
	public native void yayaLivePlayerStart(String rtmpUrl, int type, YayaLivePlayerListener listener);

	/**
	 * 停止播放
	 */
	public native void yayaLivePlayerClose();

	public void onDestroy() {
		yayaLivePlayerClose();
	}
}
