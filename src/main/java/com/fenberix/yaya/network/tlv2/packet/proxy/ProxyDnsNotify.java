/*
 * Carries a DNS notification for module 0x0A, message code 0x00010010: a dns string under tag 1,
 * plus the communication and push session strings under tags 211 and 212, which the error and
 * status notifications in this package also use.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * DNS通知
 */
@TlvMsg(moduleId = 0x0A, msgCode = 0x00010010)
public class ProxyDnsNotify extends TlvSignal {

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

	/** dns域名 */
	@TlvSignalField(tag = 1)
	private String dns;

	public ProxyDnsNotify() {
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

	public String getDns() {
		return dns;
	}

	public void setDns(String dns) {
		this.dns = dns;
	}

	/**
	 * Shows only dns; the two session fields are left out of the text.
	 */
	@Override
	public String toString() {
		return "ProxyDnsNotify [dns=" + dns + "]";
	}

	
	
}
