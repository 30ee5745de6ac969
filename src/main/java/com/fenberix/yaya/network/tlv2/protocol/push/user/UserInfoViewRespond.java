/*
 * Wraps a UserInfoViewMsg payload with an Integer msgType, both null until set, and prints them in
 * a bracketed toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class UserInfoViewRespond {
	private Integer msgType;

	private UserInfoViewMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public UserInfoViewMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(UserInfoViewMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "UserInfoViewRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}

}
