/*
 * Pairs an Integer msgType with a UserGradeUpgradeMsg payload, and toString places the payload's
 * pipe-joined text inside a bracketed wrapper.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class UserGradeUpgradeRespond {
	private Integer msgType;

	private UserGradeUpgradeMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public UserGradeUpgradeMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(UserGradeUpgradeMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "InviteRewardRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}

}
