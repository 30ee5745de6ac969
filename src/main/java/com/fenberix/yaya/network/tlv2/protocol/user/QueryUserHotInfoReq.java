/*
 * Request holding a chairId and an application id; chairId is a UINT32 tag held in a Long. The
 * module and message codes are plain public ints, not annotation values.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryUserHotInfoReq extends TlvSignal {
	
	/**
	 * 0x0000A500 is 42240 and 0x00000219 is 537.
	 */
	public int moduleId = 0x0000A500;
	public int msgCode = 0x00000219;
	
	// 频道ID
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long chairId;
	
	//应用APPID
	@TlvSignalField(tag = 2)
	private String appId;
	
	@Override
	public String toString() {
		// Uses StringBuffer, whose appends are synchronized, where the other classes here use
		// StringBuilder; the output still has the name:value|name:value form, for example
		// QueryUserHotInfoReq:{chairId:5|appId:a1}.
		StringBuffer builder = new StringBuffer("QueryUserHotInfoReq:{");

		builder.append("chairId:").append(chairId);
		builder.append("|appId:").append(appId);
		builder.append('}');

		return builder.toString();
	}

	public Long getChairId() {
		return chairId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
	

}
