/*
 * Text message notification. The message body arrives as raw bytes under tag 1, and the sender ID
 * as unsigned 32-bit under tag 2.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/** 
 * 文字消息通知
 */
@TlvMsg(moduleId = 7,msgCode = 12562)
public class ZlineTextMsgNotify extends TlvSignal{
	/** 
	* 消息内容
	*/ 
	@TlvSignalField(tag = 1)
	private byte[] data;
	
	/** 
	* 发送人Id
	*/ 
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The decoder fills data and fenberixId after construction.
	 */
	public ZlineTextMsgNotify(){}
	
	@Override
	public String toString() {
		// Arrays.toString shows the body as numeric byte values, not as decoded text.
		return "ZlineTextMsgNotify [data=" + Arrays.toString(data) + ", fenberixId=" + fenberixId + "]";
	}
}
