/*
 * Read-only permission entry holding powerid, role, by_role and yes_no; with no setters, every
 * field stays 0 until the fields are filled directly.
 */
package com.fenberix.network.http.json.model;

/**
 * 权限项：角色对某类角色的某项权限是否开启
 */
public class Power {

	private int powerid; // 权限id

	private int role; // 角色

	private int by_role; // 被操作的角色，0为默认

	private int yes_no; // 是否开启

	public int getPowerid() {
		return powerid;
	}

	/**
	 * Role number that holds this permission.
	 */
	public int getRole() {
		return role;
	}

	public int getBy_role() {
		return by_role;
	}

	public int getYes_no() {
		return yes_no;
	}

	@Override
	public String toString() {
		return "Power [powerid=" + powerid + ", role=" + role + ", by_role=" + by_role + ", yes_no=" + yes_no + "]";
	}
}
