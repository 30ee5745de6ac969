/*
 * Nested TLV value holding one user's ID and two byte flags for the audio and video switch state.
 * It has no setters or getters, so toString is its only readable output.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 全局变量结构体
 */
@TlvVoMsg
public class ZlineParam extends TlvSignal{
	/** 
	* 用户ID
	*/ 
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/** 
	* 音频开关状态
	*/ 
	@TlvSignalField(tag = 2)
	private Byte audioClose;
	
	/** 
	* 视频开关状态
	*/ 
	@TlvSignalField(tag = 3)
	private Byte vedioClose;

	@Override
	public String toString() {
		return "ZlineParam [fenberixId=" + fenberixId + ", audioClose=" + audioClose + ", vedioClose=" + vedioClose + "]";
	}
}
