package com.fenberix.network.protocol.packet.avtran.codes;

/**
 * 音视频业务消息定义.
 */
public class AvMessageTypes {

       /** 视频请求 */
        public static final Byte kindOne = Byte.valueOf((byte)0x01);
        
        /** 视频请求响应 */
        public static final Byte kindTwo = Byte.valueOf((byte)0x02);

        /** 发送视频 */
        public static final Byte kindThree = Byte.valueOf((byte)0x03);
        
        /** 请求AV服务 */
        public static final Byte kindFour = Byte.valueOf((byte)0x04);
        
        /** 请求AV服务响应 */
        public static final Byte kindFive = Byte.valueOf((byte)0x05);
        
        /** 视频结束 */
        public static final Byte kindSix = Byte.valueOf((byte)0x06);
        
        /** 停止帧 */
        public static final Byte kindFifty = Byte.valueOf((byte)0x32);
        
        
        /**
    	 * 登陆经营
    	 */
    	public static final Byte kindHundredOne = Byte.valueOf((byte)0x65);
    	
    	
    	/**
    	 * 退出经营
    	 */
    	public static final Byte kindHundredTwo = Byte.valueOf((byte)0x66);
    	
    	
    	/**
    	 * 心跳包
    	 */
    	public static final Byte kindHundredThree = Byte.valueOf((byte)0x67);
    	
    	
    	/**
    	 * 音视频同步请求
    	 */
    	public static final Byte kindHundredFour = Byte.valueOf((byte)0x68);
    	
    	
    	
    	/**
    	 * 传输音频
    	 */
    	public static final Byte kindHundredFive = Byte.valueOf((byte)0x69);
    	
    	
    	/**
    	 * 传输视频
    	 */
    	public static final Byte kindHundredSix = Byte.valueOf((byte)0x6a);
    	
    	
    	/**
    	 * 语音类型下限：上传语音(SpeakAacReq.voice)不得小于此值（收方把小于kindHundredOne的都当作AAC）
    	 */
    	public static final Byte minVoiceType = Byte.valueOf((byte)0x00);
        
}
