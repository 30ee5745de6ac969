/*
 * Voice data notification carrying raw audio bytes, an unsigned 32-bit timestamp and the sender ID
 * under tags 1 to 3. data and timeStamp have getters, but fenberixId does not.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/** 
 * 用户上传语音数据通知
 */
@TlvMsg(moduleId = 7,msgCode = 12560)
public class ZlineVoiceDataNotify extends TlvSignal{
	/** 
	* 语音数据
	*/ 
	@TlvSignalField(tag = 1)
	private byte[] data;
	
	/** 
	* 语音数据时间戳
	*/ 
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long timeStamp;
	
	/** 
	* 语音数据用户Id
	*/ 
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The decoder fills data, timeStamp and fenberixId after construction.
	 */
	public ZlineVoiceDataNotify(){}
	
	/**
	 * Returns the array held by the field itself, so changes the caller makes to it show up in
	 * this object.
	 */
	public byte[] getData() {
		return data;
	}
	
	/**
	 * The timestamp is a Long, so the full unsigned 32-bit range of 0 to 4294967295 fits.
	 */
	public Long getTimeStamp() {
		return timeStamp;
	}
	
	@Override
	public String toString() {
		return "ZlineVoiceDataNotify [data=" + Arrays.toString(data) + ", timeStamp=" + timeStamp + ", fenberixId="
				+ fenberixId + "]";
	}
}
