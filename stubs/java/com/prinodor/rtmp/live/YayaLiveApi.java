package com.prinodor.rtmp.live;

import android.content.Context;

import com.prinodor.rtmp.live.media.YayaLivePlayerListener;

/**
 * Stand-in for the RTMP live player SDK's front class (直播播放接口, RTMP拉流), which the project
 * does not hold; its native half is the stand-in library yaya_live (stubs/native/yaya_live).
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
