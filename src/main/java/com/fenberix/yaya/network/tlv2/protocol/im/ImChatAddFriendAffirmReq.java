/*
 * Request message with moduleId 4 that confirms a friend add. op_userId names the other user,
 * affirm carries the answer as an unsigned byte, greet holds text, and unique is a string under
 * tag 160. It matches ImChatAddFriendAffirmResp field for field; only the msgCode differs.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 确认添加好友请求
 * 
 * 
 */
@TlvMsg(moduleId = 4, msgCode = 83886338)
public class ImChatAddFriendAffirmReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long op_userId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT8)
	private Byte affirm;

	@TlvSignalField(tag = 3)
	private String greet;
	
	/**
	 * Tag 160 sits apart from the body tags 1 to 3; the response class uses the same tag for its
	 * unique field.
	 */
	@TlvSignalField(tag = 160)
	private String unique;

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	/**
	 * The accessors are spelled getOpuserid and setOpuserid, not after the field name op_userId.
	 */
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
		return "ImChatAddFriendAffirmReq [op_userId:" + op_userId + ", affirm:" + affirm
				+ ", greet" + greet + "]";
	}
}
