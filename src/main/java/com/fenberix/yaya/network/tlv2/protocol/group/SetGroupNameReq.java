/*
 * Request to rename a group, carrying the acting user and group ids as 32-bit unsigned values and
 * the new name in tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群名请求
 */
@TlvVoMsg
public class SetGroupNameReq extends TlvSignal {

	public int moduleId = 0xa400;
	public int msgCode = 0x0055;
	/** 发起者yunvaId */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/** 群id */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;
	/** 群昵称 */
	@TlvSignalField(tag = 3)
	private String name;
	
	@Override
	public String toString() {
		// Joins the fields in tag order, and a null name shows as "null".
		return "SetGroupNameReq:{fenberixId:" + fenberixId + "|groupId:" + groupId + "|name:" + name + "}";
	}
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	/**
	 * groupId is a Long so that it can hold every UINT32 value up to 4294967295.
	 */
	public Long getGroupId() {
		return groupId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	/**
	 * Returns the name exactly as set, with no trimming or length check.
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
}
