/*
 * Pairs an Integer msgType with a UserSendGiftMsgBody payload and prints both through a bracketed
 * toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class UserSendGiftRespond {
	private Integer msgType;

	private UserSendGiftMsgBody msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public UserSendGiftMsgBody getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(UserSendGiftMsgBody msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "UserSendGiftRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}

}
