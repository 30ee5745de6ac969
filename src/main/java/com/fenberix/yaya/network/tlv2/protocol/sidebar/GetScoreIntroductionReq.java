/*
 * Request with public moduleId 0x5000 and msgCode 0x513 and one string field, type, under tag 1.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 客户端--------->服务器
 * 获取拉勾或指纹使用说明
 */
@TlvVoMsg
public class GetScoreIntroductionReq extends TlvSignal{
	
	public int moduleId = 0x5000;
	
	public int msgCode  = 0x513;

	//help（帮助，默认），或 1初始化到勾1.0，2初始化到指纹2.0
	@TlvSignalField(tag = 1)
	private String type;
	
	/**
	 * type is a String even for the numeric choices noted above, so callers pass "1" or "2" as
	 * text, and it is null until set.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("GetScoreIntroductionReq:{");
		sb.append("type:").append(type);
		sb.append("}");
		return sb.toString();
	}
}
