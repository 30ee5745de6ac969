/*
 * Request carrying two unsigned 32-bit ids and an appId string at tags 1 to 3. moduleId 9216 and
 * msgCode 39 are kept in untagged public ints. Those codes are non-final instance fields, so any
 * holder of an instance can change them.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryUserMatReq extends TlvSignal {
    
	@TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * Also carried as an unsigned 32-bit value, like fenberixId.
	 */
	@TlvSignalField(tag=2, unsigned=Unsigned.UINT32)
	private Long operator;
	
	@TlvSignalField(tag=3)
	private String appId;
	
	public int moduleId = 9216;	
	
    public int msgCode = 39;

	/**
	 * Prints the three tagged fields inside braces; moduleId and msgCode are not included.
	 */
	@Override
	public String toString() {
		return "GuildSetRoleIdReq:{"+"fenberixId:" + fenberixId +"|operator:"
				+ operator +"|appId:"+this.appId + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getOperator() {
		return operator;
	}

	public void setOperator(Long operator) {
		this.operator = operator;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
