package com.fenberix.live.sdk.lib.type;

/**
 * Room message kinds. The value 3 is not defined here.
 */
public class RoomMessageType {

	/** 文本消息 text */
	public static final int TEXT_TYPE = 0;
	
	/** 语音消息 voice */
	public static final int VOICE_TYPE = 1;
	
	/** 图片消息 picture */
	public static final int PIC_TYPE = 2;
	
	/** 语音转文字消息 voice and text */
	public static final int VOICE_TEXT_TYPE = 4;
	
}
