package com.prinodor.rtmp.live.constant;

/**
 * Stand-in for the prinodor live engine's shared constants (the engine is not available): isInit
 * is 1 while the engine's AAC decoder is set up for the current stream, 0 before and after
 * (YayaLiveService resets it when it starts or closes the video service).
 */
public class YYConstants {
	public static int isInit = 0;
}
