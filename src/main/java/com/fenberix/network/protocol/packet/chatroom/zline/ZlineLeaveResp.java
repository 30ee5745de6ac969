/*
 * Reply to the leave request, module 7 code 12291, holding only the result under tag 208.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 退出房间返回
 */
@TlvMsg(moduleId = 7,msgCode = 12291)
public class ZlineLeaveResp extends TlvSignal{
	/** 
	* 请求结果
	*/ 
	@TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
	private Long result = 0L;

	public ZlineLeaveResp(){}
	
	/**
	 * Yields 0L unless result was reassigned after construction.
	 */
	public Long getResult() {
		return result;
	}
}
