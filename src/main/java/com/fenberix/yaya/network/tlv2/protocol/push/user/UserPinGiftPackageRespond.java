/*
 * Pairs an Integer msgType with a UserPinGiftPackageMsg payload, and toString nests the payload's
 * pipe-joined text inside a bracketed wrapper.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class UserPinGiftPackageRespond {
	private Integer msgType;

	private UserPinGiftPackageMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public UserPinGiftPackageMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(UserPinGiftPackageMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "UserPinGiftPackageRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}
}
