/*
 * Groups a group id, a role id and the list of GroupUserInfo members into one serializable
 * container that can be handed on as a single object.
 */
package com.fenberix.yaya.logic.model.serializable;

import java.io.Serializable;
import java.util.List;

public class GroupUsers implements Serializable {
	private static final long serialVersionUID = 2L;

	/** 群编号 */
	private Long groupId;
	/** 角色 */
	private Byte roleId;
	/** 用户对象 */
	private List<GroupUserInfo> users;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public Byte getRoleId() {
		return roleId;
	}

	public void setRoleId(Byte roleId) {
		this.roleId = roleId;
	}

	public List<GroupUserInfo> getUsers() {
		return users;
	}

	public void setUsers(List<GroupUserInfo> users) {
		this.users = users;
	}

	@Override
	public String toString() {
		// The users list is printed through List.toString, so each element shows its own
		// '|'-separated form, and a null list prints as null.
		return "GroupUsers [groupId=" + groupId + ", roleId=" + roleId + ", users=" + users + "]";
	}

}
