package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 通讯录
 * 
 * 
 */
@TlvVoMsg
public class XContacts extends TlvSignal {

	/**
	 * An address book entry: a user id plus the time of last contact.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;

	/**
	 * A primitive with no unsigned mark, so an absent value reads as 0.
	 */
	@TlvSignalField(tag = 2)
	private int lasttime;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public int getLastTime() {
		return lasttime;
	}

	public void setLastTime(int lasttime) {
		this.lasttime = lasttime;
	}

	@Override
	public String toString() {
		// The label "lastname" here prints the lasttime value.
		return "FriendInfo [userId=" + userId + ", lastname:" + lasttime + "]";
	}
}
