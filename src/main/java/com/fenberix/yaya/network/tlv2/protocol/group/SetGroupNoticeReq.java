/*
 * Request to set a group's notice, carrying the acting user and group as 32-bit unsigned ids and
 * the notice text in tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群通知
 */
@TlvVoMsg
public class SetGroupNoticeReq extends TlvSignal {

	/**
	 * Uses the same module code as the other group requests, with 0x0059 as this request's message
	 * code.
	 */
	public int moduleId = 0xa400;
	public int msgCode = 0x0059;
	/** 发起者yunvaId */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/** 群id */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;
	/** 群公告 */
	@TlvSignalField(tag = 3)
	private String notice;
	
	@Override
	public String toString() {
		// Includes the full notice text, however long it is.
		return "SetGroupNoticeReq:{fenberixId:" + fenberixId + "|groupId:" + groupId + "|notice:" + notice + "}";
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
	public String getNotice() {
		return notice;
	}
	/**
	 * Stores the text unchecked, so null or empty notices are accepted.
	 */
	public void setNotice(String notice) {
		this.notice = notice;
	}
	
}
