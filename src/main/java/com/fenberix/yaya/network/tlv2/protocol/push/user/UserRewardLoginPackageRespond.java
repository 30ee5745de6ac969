/*
 * Wraps a UserRewardLoginPackageMsg with an Integer msgType, and toString places the payload's
 * state, content and list text inside a bracketed wrapper.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class UserRewardLoginPackageRespond {
	private Integer msgType;

	private UserRewardLoginPackageMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public UserRewardLoginPackageMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(UserRewardLoginPackageMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "InviteRewardRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}

}
