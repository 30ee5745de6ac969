/*
 * Notification message with moduleId 4 that carries a list of blacklisted user ids under tag 1,
 * plus the message and push session strings under tags 211 and 212.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 黑名单通知
 * 
 * 
 */
@TlvMsg(moduleId = 4, msgCode = 100663298)
public class ImChatBlacklistNotify extends TlvSignal {

	/**
	 * The UINT32 width is declared on the list field. Each element is a Long, so every unsigned
	 * 32-bit value fits, and the list stays null until it is set.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private List<Long> blacklistId;

	@TlvSignalField(tag = 211)
	private String msg_session;

	@TlvSignalField(tag = 212)
	private String push_session;

	
	public String getMsg_session() {
		return msg_session;
	}

	public void setMsg_session(String msg_session) {
		this.msg_session = msg_session;
	}

	public String getPush_session() {
		return push_session;
	}

	public void setPush_session(String push_session) {
		this.push_session = push_session;
	}

	/**
	 * The accessors use BlackListId with a capital L, while the field is blacklistId.
	 */
	public List<Long> getBlackListId() {
		return blacklistId;
	}

	public void setBlackListId(List<Long> blacklistId) {
		this.blacklistId = blacklistId;
	}

	@Override
	public String toString() {
		return "ImChatBlacklistNotify [blacklistId=" + blacklistId + ", msg_session=" + msg_session
				+ ", push_session=" + push_session + "]";
	}
	
}
