/*
 * Request to change a group's icon, carrying the acting user and group as 32-bit unsigned ids and
 * the icon as a string in tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群icon请求
 */
@TlvVoMsg
public class SetGroupIconUrlReq extends TlvSignal {

	/**
	 * Uses the same module code 0xa400 as the other group requests, with 0x0053 as this request's
	 * message code.
	 */
	public int moduleId = 0xa400;
	public int msgCode = 0x0053;
	/** 发起者yunvaId */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 群id */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;
	/** 群icon */
	@TlvSignalField(tag = 3)
	private String iconUrl;
	
	@Override
	public String toString() {
		// Joins all three fields in tag order.
		return "SetGroupIconUrlReq:{fenberixId:" + fenberixId + "|groupId:" + groupId + "|iconUrl:" + iconUrl + "}";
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

	/**
	 * The URL is returned as stored, and nothing here checks its format.
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	
}
