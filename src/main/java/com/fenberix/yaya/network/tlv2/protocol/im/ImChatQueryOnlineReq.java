/*
 * Carries a module 4 query with two UINT32 values, userId and queryid, each held in a Long so the
 * full unsigned range fits and an unset value stays null.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 83886100)
public class ImChatQueryOnlineReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long queryid;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * The accessors spell the id as QueryId while the field is queryid.
	 */
	public Long getQueryId() {
		return queryid;
	}

	public void setQueryId(Long queryid) {
		this.queryid = queryid;
	}

	@Override
	public String toString() {
		return "ImChatQueryOnlneReq [userId=" + userId + ", queryid" + queryid + "]";
	}

}
