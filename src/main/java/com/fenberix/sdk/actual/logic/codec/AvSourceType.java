/*
 * Integer codes for video-encoding source formats: RGB24, YUV420 and semi-planar YUV420.
 */
package com.fenberix.sdk.actual.logic.codec;

/**
 * Description:上抛客户端sdk视频编码的源码流类型.
 */
public class AvSourceType {
	
	public static final int  RGB24 = 0;
	public static final int  YUV420 = 1;
	public static final int  YUV420_SP = 2;
	
}
