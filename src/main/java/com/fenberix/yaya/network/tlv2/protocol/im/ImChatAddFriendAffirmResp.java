/*
 * Response message with moduleId 4 for the friend-add confirmation. It has the same four tagged
 * fields as ImChatAddFriendAffirmReq: op_userId, affirm, greet and unique. Because the two bodies
 * match, the only thing that tells the classes apart on @TlvMsg is the msgCode.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 确认添加好友响应
 * 
 * 
 */
@TlvMsg(moduleId = 4, msgCode = 83886339)
public class ImChatAddFriendAffirmResp extends TlvSignal {

	/**
	 * A UINT32 user id held in a Long, so the full unsigned range fits.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long op_userId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT8)
	private Byte affirm;

	@TlvSignalField(tag = 3)
	private String greet;
	
	@TlvSignalField(tag = 160)
	private String unique;

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	public Long getOpuserid() {
		return op_userId;
	}

	public void setOpuserid(Long op_userId) {
		this.op_userId = op_userId;
	}

	public Byte getAffirm() {
		return affirm;
	}

	public void setAffirm(Byte affirm) {
		this.affirm = affirm;
	}

	public String getGreet() {
		return greet;
	}

	public void setGreet(String greet) {
		this.greet = greet;
	}

	@Override
	public String toString() {
		// Prints all four fields, unique included.
		return "ImChatAddFriendAffirmResp [op_userId=" + op_userId + ", affirm=" + affirm + ", greet="
				+ greet + ", unique=" + unique + "]";
	}
}
