/*
 * Carries the module 4 reply whose msgCode is one above ImChatQueryOnlineReq's, repeating userId
 * and queryid as UINT32 Longs and adding two UINT8 values, state and appId, held in Byte.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 83886101)
public class ImChatQueryOnlineResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long queryid;
	/**
	 * A Java Byte spans -128 to 127, so a UINT8 value of 200 can only be kept as the same bits,
	 * which read as -56; masking with 0xFF gives 200 back.
	 */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT8)
	private Byte state;
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT8)
	private Byte appId;
	
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getQueryId() {
		return queryid;
	}

	public void setQueryId(Long queryid) {
		this.queryid = queryid;
	}

	public Byte getState() {
		return state;
	}

	public void setState(Byte state) {
		this.state = state;
	}
	
	public Byte getAppid() {
		return appId;
	}

	public void setAppid(Byte appId) {
		this.appId = appId;
	}
	@Override
	public String toString() {
		return "ImChatQueryOnlneReq [userId=" + userId + ", queryid" + queryid + ",state:" + state + ", appid:" + appId +"]";
	}
}
