/*
 * Request with fenberixId at tag 1, unsigned 32-bit, and appId at tag 2. It also holds untagged
 * public ints moduleId 9216 and msgCode 55.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 类描述：查询用户道具
 * 
 */
@TlvVoMsg
public class QueryUserPropReq extends TlvSignal{
    
	public int moduleId = 9216;
	
    public int msgCode = 55;
	
	@TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
	private Long fenberixId;
		
	@TlvSignalField(tag=2)
	private String appId;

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
	 * Prints only the two tagged fields, with no class name or braces. For example, an instance
	 * with only id 5 set prints fenberixId:5|appId:null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("fenberixId:").append(fenberixId);
		sb.append("|appId:").append(appId);
		
		return sb.toString();
	}
}
