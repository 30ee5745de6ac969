/*
 * Request message with four String fields (type, OS type, app id and version) at tags 1 to 4. It
 * is sent with the public module and code fields 0x5000 and 0x717. No field is numeric, so no
 * UINT32 marker appears.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 获取 URL 模板请求
 */
@TlvVoMsg
public class GetUrlTemplateReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x717;

	/**
	 * A type String is sent here at tag 1, and GetUrlTemplateResp returns a type String at its tag
	 * 2.
	 */
	@TlvSignalField(tag = 1)
	private String type;

	@TlvSignalField(tag = 2)
	private String osType;

	@TlvSignalField(tag = 3)
	private String appId;

	@TlvSignalField(tag = 4)
	private String version;

	public void setType(String type) {
		this.type = type;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Prints all four fields as stored.
	 */
	@Override
	public String toString() {
		return "GetUrlTemplateReq:{" + "type:" + type
				+ "|osType:" + osType
				+ "|appId:" + appId
				+ "|version:" + version + "}";
	}
}
