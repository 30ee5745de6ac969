/*
 * Request message that carries a user id, an app id and a mat id as three tagged TLV fields, plus
 * a module code and a message code held as plain int fields. Callers fill it through the setters,
 * and toString prints all five values for logging.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class SetUserMatReq extends TlvSignal{
	/**
	 * Module code 0x2400 (9216) is an ordinary public instance field with no TlvSignalField tag,
	 * so it is not one of the tagged values, and setModuleId can change it per object.
	 */
	public int moduleId = 0x2400;
	
	/**
	 * Message code 0x29 (41) is paired with moduleId; like it, it appears in toString but carries
	 * no tag.
	 */
	public int msgCode = 0x29;
	
	//用户yunvaId
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	//第三方appid
	@TlvSignalField(tag=2)
	private String appId;
	
	//形象id
	@TlvSignalField(tag=3)
	private String matId;

	@Override
	public String toString() {
		return "SetUserMatReq [moduleId=" + moduleId + ", msgCode=" + msgCode
				+ ", fenberixId=" + fenberixId + ", appId=" + appId + ", matId="
				+ matId + "]";
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public int getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(int msgCode) {
		this.msgCode = msgCode;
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

	public String getMatId() {
		return matId;
	}

	public void setMatId(String matId) {
		this.matId = matId;
	}
	
}
