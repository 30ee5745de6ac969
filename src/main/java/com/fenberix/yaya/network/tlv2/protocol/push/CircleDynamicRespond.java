/*
 * Pairs a push message type code with a CircleDynamicMsg body; both fields start null until the
 * setters are called.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

public class CircleDynamicRespond {
	private Integer msgType;
	private CircleDynamicMsg msgObject;
	public Integer getMsgType() {
		return msgType;
	}
	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}
	public CircleDynamicMsg getMsgObject() {
		return msgObject;
	}
	public void setMsgObject(CircleDynamicMsg msgObject) {
		this.msgObject = msgObject;
	}
	
	@Override
	public String toString() {
		return "CallbackHangupRespond{" + "msgType=" + msgType + ", msgObject=" + msgObject + "}";
	}
}
