/*
 * Abstract base for TLV request messages. It holds the access header, gId and uuid, plus reply
 * fields that start as message code 0, module id 0, result code CODE_SUCCESS and an empty result
 * message.
 */
package com.fenberix.yaya.network.tlv2;

import com.fenberix.yaya.constant.AppConstants;

/**
 * 请求消息基类
 */
public abstract class TlvSignal implements Tlvable {

	/**
	 * Public, so it can be read directly as well as through getgId; it stays null until set.
	 */
	public Long gId;
	
	public String uuid;

	/**
	 * TLV消息头
	 */
	protected TlvAccessHeader header;
	

	/*
	 * 请求返回参数
	 */
	// 返回MsgCode消息码
	private Integer returnMsgCode = 0;
	// 返回ModuleTag模块标签
	private byte returnModuleId = (byte) 0;
	// 请求响应码
	private Long resultCode = AppConstants.CODE_SUCCESS;
	// 请求响应消息
	private String resultMsg = "";

	public Long getgId() {
		return gId;
	}

	public void setgId(Long gId) {
		this.gId = gId;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	
	public TlvAccessHeader getHeader() {
		return header;
	}

	public void setHeader(TlvAccessHeader header) {
		this.header = header;
	}

	/**
	 * These accessors read and write returnMsgCode, which starts at 0 rather than null.
	 */
	public Integer getRetureMsgCode() {
		return returnMsgCode;
	}

	public void setRetureMsgCode(Integer returnMsgCode) {
		this.returnMsgCode = returnMsgCode;
	}

	/**
	 * These accessors read and write returnModuleId.
	 */
	public byte getReturnModuleTag() {
		return returnModuleId;
	}

	public void setReturnModuleTag(byte returnModuleId) {
		this.returnModuleId = returnModuleId;
	}

	public Long getResultCode() {
		return resultCode;
	}

	public void setResultCode(Long resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
