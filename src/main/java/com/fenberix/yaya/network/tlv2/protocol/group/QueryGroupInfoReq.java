/*
 * Asks for one group's details by user id and group id, both tagged UINT32 and held as Long. The
 * request codes are public instance fields, so each object carries its own copy, and any caller
 * can change them.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 *  * 查询群信息
 *
 */
@TlvVoMsg
public class QueryGroupInfoReq extends TlvSignal {
	public int moduleId=41984;
	public int msgCode=19;
	

	/**
	 * 用户yunvaId
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 群id
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;
	
	/**
	 * Prints only fenberixId and groupId, the two tagged fields.
	 */
	public String toString() {
		return "QueryGroupInfoReq:"+"{fenberixId:" + fenberixId 
                +"|groupId:"+groupId
				+ "}";
	}

	/**
	 * Returns null until set; nothing in this class validates the id.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * Returns null until set, and toString then prints null for it.
	 */
	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
}
