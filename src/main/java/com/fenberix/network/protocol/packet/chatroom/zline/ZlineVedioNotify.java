/*
 * Video stream notification carrying video bytes, an Integer frame type, an unsigned 32-bit
 * timestamp and the sender's ID under tags 1 to 4. It has no getters, so its values show only
 * through toString.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/** 
 * 视频流通知
 */
@TlvMsg(moduleId = 7,msgCode = 12561)
public class ZlineVedioNotify extends TlvSignal{
	/** 
	* 视频数据
	*/ 
	@TlvSignalField(tag = 1)
	private byte[] data;
	
	/** 
	* 帧类型
	*/ 
	@TlvSignalField(tag = 2)
	private Integer frame;
	
	/** 
	* 时间戳
	*/ 
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long timeStamp;
	
	/** 
	* 视频数据用户Id
	*/ 
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The decoder fills data, frame, timeStamp and fenberixId after construction.
	 */
	public ZlineVedioNotify(){}
	
	@Override
	public String toString() {
		// Arrays.toString prints every byte of the video payload, so this text grows with the
		// payload size.
		return "ZlineVedioNotify [data=" + Arrays.toString(data) + ", frame=" + frame + ", timeStamp=" + timeStamp
				+ ", fenberixId=" + fenberixId + "]";
	}
}
