/*
 * Carries an error notification for module 0x0A, message code 0x00010001. Besides the session
 * strings under tags 211 and 212 that it shares with the other notifications, it holds an error
 * code, an error text, an error category, and the request and response message identifiers. Each
 * numeric field is sent as UINT32, under tags 1, 3, 4 and 5 in that order.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 错误通知
 */
@TlvMsg(moduleId = 0x0A, msgCode = 0x00010001)
public class ProxyErrorNotify extends TlvSignal{

	/**
	 * 通讯session
	 */
	@TlvSignalField(tag = 211)
	private String msg_session;
	/**
	 * 推送session
	 */
	@TlvSignalField(tag = 212)
	private String push_session;
	
	/**错误码*/
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long code;

    /**
     * The error text is sent as a plain string under tag 2; it is the only non-numeric payload
     * field.
     */
    @TlvSignalField(tag = 2)
    private String error;
    
    /**错误分类*/
	@TlvSignalField(tag = 3,unsigned=Unsigned.UINT32)
    private Long type;
	
	/**请求消息*/
	@TlvSignalField(tag = 4,unsigned=Unsigned.UINT32)
	private Long request;
	
	/**返回消息*/
	@TlvSignalField(tag = 5,unsigned=Unsigned.UINT32)
	private Long respon;

	public ProxyErrorNotify() {
	}

	
	public String getMsg_session() {
		return msg_session;
	}


	public void setMsg_session(String msg_session) {
		this.msg_session = msg_session;
	}


	public String getPush_session() {
		return push_session;
	}


	public void setPush_session(String push_session) {
		this.push_session = push_session;
	}


	public Long getCode() {
		return code;
	}

	public void setCode(Long code) {
		this.code = code;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}


	/**
	 * request and respon are Long, so they stay null until set and can hold any UINT32 value up to
	 * 4294967295 without turning negative.
	 */
	public Long getRequest() {
		return request;
	}


	public void setRequest(Long request) {
		this.request = request;
	}


	public Long getRespon() {
		return respon;
	}


	public void setRespon(Long respon) {
		this.respon = respon;
	}


	/**
	 * Lists all seven fields with the two sessions last; null fields print as "null".
	 */
	@Override
	public String toString() {
		return "ProxyErrorNotify [code=" + code + ", error=" + error + ", type=" + type + ", request=" + request
				+ ", respon=" + respon + ", msg_session=" + msg_session + ", push_session=" + push_session + "]";
	}

}
