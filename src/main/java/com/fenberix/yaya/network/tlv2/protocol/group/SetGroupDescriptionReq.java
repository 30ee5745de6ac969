/*
 * Request to set a group's description, carrying the sender and group as 32-bit unsigned ids and
 * the text in tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群描述
 */
@TlvVoMsg
public class SetGroupDescriptionReq extends TlvSignal {

	/**
	 * Uses the same module code 0xa400 as the other group requests and a different msgCode from
	 * each of them.
	 */
	public int moduleId = 0xa400;
	public int msgCode = 0x0101;
	/** 发起者yunvaId */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 群id */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;
	/** 描述 */
	@TlvSignalField(tag = 3)
	private String description;
	
	@Override
	public String toString() {
		// Builds a one-line text form from every field, including the full description.
		return "SetGroupDescriptionReq:{fenberixId:" + fenberixId + "|groupId:" + groupId + "|description:" + description + "}";
	}
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Long getGroupId() {
		return groupId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public String getDescription() {
		return description;
	}
	/**
	 * Stores the value unchecked, so the description may be null or of any length.
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
}
