/*
 * Pairs an Integer msgType with an InviteRewardMsg payload, exposed through accessors and a
 * bracketed toString that relies on the payload's own.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class InviteRewardRespond {
	private Integer msgType;

	private InviteRewardMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public InviteRewardMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(InviteRewardMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "InviteRewardRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}
	
}
