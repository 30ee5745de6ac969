/*
 * Carries a service status notification for module 0x0A, message code 0x00010000: a service type
 * byte under tag 1 and a status byte under tag 2, plus the session strings under tags 211 and 212.
 * ProxyStatusResp in this package uses the same module, message code and tags 1 and 2 but has no
 * session fields.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * 服务状态通知
 */
@TlvMsg(moduleId = 0x0A, msgCode = 0x00010000)
public class ProxyStatusNotify extends TlvSignal {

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

	/** 服务类型 */
	@TlvSignalField(tag = 1)
	private Byte svrtype;

	/** 服务状态 */
	@TlvSignalField(tag = 2)
	private Byte join;

	public ProxyStatusNotify() {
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

	public Byte getSvrtype() {
		return svrtype;
	}

	public void setSvrtype(Byte svrtype) {
		this.svrtype = svrtype;
	}

	public Byte getJoin() {
		return join;
	}

	/**
	 * The setter is spelled setjoin with a lowercase j, and callers must use that exact name.
	 */
	public void setjoin(Byte join) {
		this.join = join;
	}

	@Override
	public String toString() {
		return "ProxyStatusNotify [svrtype=" + svrtype + ", join=" + join + ", msg_session=" + msg_session
				+ ", push_session=" + push_session + "]";
	}

}
