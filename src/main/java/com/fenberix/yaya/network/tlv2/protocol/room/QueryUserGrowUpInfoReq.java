/*
 * Request carrying an app id under tag 1, a UINT32 user id under tag 2 and a type string under tag
 * 3. Its module and message codes are kept in plain public int fields rather than in an
 * annotation, and toString joins the three tagged values with | separators.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryUserGrowUpInfoReq extends TlvSignal {
	public int moduleId = 9216;
	public int msgCode = 137;

	@TlvSignalField(tag = 1)
	private String appId;
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	@TlvSignalField(tag = 3)
	private String type;

	@Override
	public String toString() {
		return "QueryUserGrowUpInfoReq:{" + "appId:" + appId + "|" + "fenberixId:"
				+ fenberixId + "|" + "type:" + type + "}";
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
