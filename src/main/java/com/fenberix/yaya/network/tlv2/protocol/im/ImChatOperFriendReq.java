/*
 * Friend operation request carrying userId and operId as unsigned 32-bit values at tags 1 and 2,
 * an act code at tag 3 and a unique string at tag 160. Its reply, ImChatOperFriendResp, has a
 * msgCode one higher and holds the same four fields plus oper_state at tag 4.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4,msgCode = 83886098)
public class ImChatOperFriendReq extends TlvSignal{

	
	/**
	 * All fields are boxed or String, so each reads null until set.
	 */
	@TlvSignalField(tag =1,unsigned=Unsigned.UINT32 )
	private Long userId;
	
	@TlvSignalField(tag =2,unsigned=Unsigned.UINT32)
	private Long operId;
	
	@TlvSignalField(tag =3,unsigned=Unsigned.UINT32)
	private Byte act;
	
	/**
	 * Same tag 160 that the response and ImChatOnlineReq use for their unique field.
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



	@Override
	public String toString() {
		// Prints all four fields; a field that was never set shows as null.
		return "ImChatOperFriendReq [userId=" + userId + ", operId=" + operId + ", act=" + act + ", unique=" + unique
				+ "]";
	}

	   
}
