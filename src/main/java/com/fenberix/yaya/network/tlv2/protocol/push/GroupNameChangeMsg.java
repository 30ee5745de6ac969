/*
 * Read-only pair of a group id and its new name, with a toString for logs; both getters return
 * null until the fields are filled.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：群组名称变更消息
 */
public class GroupNameChangeMsg {

	private Long groupId; // 群ID

	private String groupName; // 新群名

	public Long getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	@Override
	public String toString() {
		return "GroupNameChangeMsg [groupId=" + groupId + ", groupName=" + groupName + "]";
	}
}
