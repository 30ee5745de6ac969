/*
 * Carries a module 4 notification with a UINT32 userId and a list of XContacts under tag 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 4, msgCode = 100663300)
public class ImChatRecentContactsNotify extends TlvSignal {
	/**
	 * userId is a primitive long, so it reads 0 rather than null when unset, unlike the Long ids
	 * in the other messages.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private long userId;
	@TlvSignalField(tag = 2)
	private List<XContacts> xContacts;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public List<XContacts> getxContacts() {
		return xContacts;
	}

	public void setxContacts(List<XContacts> xContacts) {
		this.xContacts = xContacts;
	}

	@Override
	public String toString() {
		// The list prints through List.toString, which calls each element's toString.
		return "ImChatRecentContactsNotify{" + "userId=" + userId + ", xContacts=" + xContacts + '}';
	}
}
