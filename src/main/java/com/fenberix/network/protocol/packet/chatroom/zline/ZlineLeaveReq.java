package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * 退出房间
 */
@TlvMsg(moduleId = 7,msgCode = 12290)
public class ZlineLeaveReq extends TlvSignal{
	/** 
	* 用户Id
	*/ 
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The request carries only fenberixId, so setting it before sending is the whole setup.
	 */
	public ZlineLeaveReq(){}
	
	/**
	 * fenberixId is encoded as UINT32 under tag 1.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
}
