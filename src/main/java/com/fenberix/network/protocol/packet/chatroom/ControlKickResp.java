/*
 * Reply to a kick request carrying only a result code (tag 208, unsigned 32-bit, starting at 0L)
 * and a message (tag 209), both readable through getters.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 踢人回应
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x08000003)
public class ControlKickResp extends TlvSignal{
	/** 踢人请求结果 */
	@TlvSignalField(tag =208, unsigned = Unsigned.UINT32)
    private Long result = 0L;
	/** 踢人描述 */
	@TlvSignalField(tag =209)
	private String msg;
	public Long getResult() {
		return result;
	}
	public String getMsg() {
		return msg;
	}
	/**
	 * Fields print in declaration order, with msg quoted.
	 */
	@Override
	public String toString() {
		return "ControlGagResp{" +
				"result=" + result +
				", msg='" + msg + '\'' +
				'}';
	}
}
