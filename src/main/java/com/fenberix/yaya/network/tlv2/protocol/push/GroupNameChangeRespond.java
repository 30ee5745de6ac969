/*
 * Pairs a push type code with a GroupNameChangeMsg body for the group name change push; both
 * fields start null until the setters are called.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：群组名称变更推送
 */
public class GroupNameChangeRespond {
	private Integer msgType; // 推送消息类型
	private GroupNameChangeMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public GroupNameChangeMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(GroupNameChangeMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "GroupNameChangeRespond [msgType=" + msgType + ", msgObject=" + msgObject + "]";
	}
	
	
}
