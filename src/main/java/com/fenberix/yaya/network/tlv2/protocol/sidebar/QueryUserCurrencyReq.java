/*
 * Request that sends a UINT32 user id and a list of type strings, with moduleId 0xd000 and msgCode
 * 0x01 as public per-instance fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvVoMsg
public class QueryUserCurrencyReq extends TlvSignal {
	public int moduleId = 0xd000;
	public int msgCode = 0x01;

	/** 云蛙号*/
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	@TlvSignalField(tag = 0x02)
	private List<String> type;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * type is a List of strings, null until set, and is stored as given, so later changes the
	 * caller makes to that list show in this object.
	 */
	public List<String> getType() {
		return type;
	}

	public void setType(List<String> type) {
		this.type = type;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("fenberixId:").append(fenberixId);
		str.append("|type:").append(type);
		return str.toString();
	}
}
