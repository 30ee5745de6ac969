/*
 * Request with fenberixId at tag 1 as unsigned 32-bit, appId at tag 2 and a queryType string at
 * tag 3. It also holds untagged public ints moduleId 9216 and msgCode 51.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * VIP
 */
@TlvVoMsg
public class QueryUserVipReq extends TlvSignal{
	
	public int moduleId = 9216;	
	
    public int msgCode = 51;
    
	@TlvSignalField(tag = 1, unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag = 2)
	private String appId;
	
	/**
	 * A free-form string; nothing in this class limits which values it may hold.
	 */
	@TlvSignalField(tag = 3)
	private String queryType;

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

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

	/**
	 * Lists the three tagged fields separated by '|', without the class name or braces.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("fenberixId:").append(fenberixId);
		sb.append("|appId:").append(appId);
		sb.append("|queryType:").append(queryType);
		
		return sb.toString();
	}
}
