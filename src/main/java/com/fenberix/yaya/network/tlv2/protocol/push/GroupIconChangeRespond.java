/*
 * Pairs a push type code with a GroupIconChangeMsg body for the group icon change push; both
 * fields start null until the setters are called.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：群组图标变更推送
 */
public class GroupIconChangeRespond {
	private Integer msgType; // 推送消息类型
	private GroupIconChangeMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public GroupIconChangeMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(GroupIconChangeMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "GroupIconChangeRespond [msgType=" + msgType + ", msgObject=" + msgObject + "]";
	}
	
	
}
