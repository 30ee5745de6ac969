/*
 * Builds the request for one cotalker's tabloid details, routed by moduleId 42240 and msgCode 357,
 * which is one below the 358 that QueryCotalkTabloidInfoResp declares. It sends the caller's
 * fenberixId and appId and the target cotalkerId under tags 1 to 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryCotalkTabloidInfoReq extends TlvSignal {

	/**
	 * Here fenberixId takes tag 1 and appId tag 2, so tag numbers cannot be copied from
	 * QueryCotalkHistoryReq, where the order is reversed.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	/**
	 * Unlike fenberixId, cotalkerId is not marked UINT32, so it is encoded with the default signed
	 * handling for Long.
	 */
	@TlvSignalField(tag = 3)
	private Long cotalkerId;


	public int moduleId = 42240;
	public int msgCode = 357;
	

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getCotalkerId() {
		return cotalkerId;
	}

	public void setCotalkerId(Long cotalkerId) {
		this.cotalkerId = cotalkerId;
	}

	@Override
	public String toString() {
		// Prints the three tagged fields in tag order, separated by pipes. moduleId and msgCode
		// are left out.
		return new StringBuffer("QueryCotalkTabloidInfoReq:{")
				.append("fenberixId:").append(fenberixId).append("|").append("appId:")
				.append(appId).append("|").append("cotalkerId:")
				.append(cotalkerId).append("}").toString();
	}

}
