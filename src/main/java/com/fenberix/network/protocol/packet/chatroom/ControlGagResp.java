/*
 * Reply to a gag request: a result code under tag 208 and a message under tag 209, echoing the
 * operator and target ids under tags 1 and 2. Only result and msg have getters.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 禁麦回应
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02000081)
public class ControlGagResp extends TlvSignal{
	/** 获取结果码 */
	@TlvSignalField(tag =208, unsigned = Unsigned.UINT32)
    private Long result = 0L;
	/** 获取结果描述 */
	@TlvSignalField(tag =209)
	private String msg;
	/** 操作人的用户id */
	@TlvSignalField(tag =1, unsigned = Unsigned.UINT32)
	private Long userId;
	/** 被禁麦的用户id */
	@TlvSignalField(tag =2, unsigned = Unsigned.UINT32)
	private Long toUserId;
	
	/**
	 * result starts at 0L rather than null.
	 */
	public Long getResult() {
		return result;
	}
	public String getMsg() {
		return msg;
	}
	@Override
	public String toString() {
		return "ControlGagResp{" + "result=" + result + ", msg='" + msg + '\'' + ", userId=" + userId
				+ ", to_userId=" + toUserId + '}';
	}
}
