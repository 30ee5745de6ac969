/*
 * Pairs an Integer msgType with a ByAttentionMsg payload through getters and setters, and its
 * toString embeds the payload's own string form.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class ByAttentionRespond {
	private Integer msgType;
	private ByAttentionMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public ByAttentionMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(ByAttentionMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "ByAttentionRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}
	
	
}
