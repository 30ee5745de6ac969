/*
 * Pairs an Integer msgType with a UserWithDrawMsg payload, and its toString uses the brace form
 * "UserWithDrawRespond{msgType=1, msgObject=...}" rather than square brackets.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class UserWithDrawRespond {
	private Integer msgType;

	private UserWithDrawMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public UserWithDrawMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(UserWithDrawMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "UserWithDrawRespond{" +
				"msgType=" + msgType +
				", msgObject=" + msgObject +
				'}';
	}
}
