/*
 * Wraps the role list; getxRole returns the stored list itself, which is null until filled.
 */
package com.fenberix.network.http.json.model;

import java.util.List;

/**
 * 角色列表
 */
public class XRoleList {

	private List<Role> xRole; // 角色

	public List<Role> getxRole() {
		return xRole;
	}

	@Override
	public String toString() {
		return "XRoleList [xRole=" + xRole + "]";
	}
}
