/*
 * Reply to ImChatOperFriendReq carrying userId and operId as unsigned 32-bit values, act and
 * oper_state as unsigned bytes at tags 3 and 4, and the unique string at tag 160. Every field is
 * boxed or String, so each is null until set. The accessors for oper_state use the OperState
 * spelling.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4,msgCode = 83886099)
public class ImChatOperFriendResp extends TlvSignal{
	
	
	@TlvSignalField(tag =1,unsigned=Unsigned.UINT32 )
	private Long userId;
	
	@TlvSignalField(tag =2,unsigned=Unsigned.UINT32)
	private Long operId;
	
	@TlvSignalField(tag =3,unsigned=Unsigned.UINT8)
	private Byte act;
	
	/**
	 * oper_state is the one field this reply adds to those of the request.
	 */
	@TlvSignalField(tag =4,unsigned=Unsigned.UINT8)
	private Byte oper_state;
	
	/**
	 * Tag 160 matches the unique field of ImChatOperFriendReq.
	 */
	@TlvSignalField(tag =160)
	private String unique;
	
	

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getOperId() {
		return operId;
	}

	public void setOperId(Long operId) {
		this.operId = operId;
	}

	public Byte getAct() {
		return act;
	}

	public void setAct(Byte act) {
		this.act = act;
	}

	

	public Byte getOperState() {
		return oper_state;
	}

	public void setOperState(Byte oper_state) {
		this.oper_state = oper_state;
	}

	
	
    @Override
	public String toString() {
		// Lists all five fields in declaration order; a field that was never set prints as null.
		return "ImChatOperFriendResp [userId=" + userId + ", operId=" + operId + ", act=" + act + ", oper_state="
				+ oper_state + ", unique=" + unique + "]";
	}

	    
}
