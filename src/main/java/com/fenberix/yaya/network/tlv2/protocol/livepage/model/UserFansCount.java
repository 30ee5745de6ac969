package com.fenberix.yaya.network.tlv2.protocol.livepage.model;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 * This type carries two tags. fenberixId is an unsigned 32-bit value held in a Long, so ids above
 * Integer.MAX_VALUE fit, up to 4294967295. An int would turn those into negative numbers.
 */
@TlvVoMsg()
public class UserFansCount extends TlvSignal implements Serializable {

	/**
	 * 云娃ID
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 粉丝数
	 */
	@TlvSignalField(tag = 2)
	private Integer fansCount;

	@Override
	public String toString() {
		return "UserFansCount{fenberixId=" + fenberixId + ", fansCount=" + fansCount + "}";
	}

	/**
	 * This returns the id as decoded from the unsigned tag 1. It can be null if the tag was not
	 * present.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Integer getFansCount() {
		return fansCount;
	}

	public void setFansCount(Integer fansCount) {
		this.fansCount = fansCount;
	}

}
