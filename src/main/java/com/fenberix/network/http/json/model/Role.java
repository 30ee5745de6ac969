/*
 * Read-only role record: number, name, color and one icon per gender, exposed only through
 * getters. The strings are null and role is 0 until the fields are filled directly.
 */
package com.fenberix.network.http.json.model;

/**
 * 角色（马甲）信息
 */
public class Role {

	private int role; // 角色

	private String role_name; // 角色名

	private String color; // 颜色

	private String man_icon; // 男性图标

	private String woman_icon; // 女性图标

	public int getRole() {
		return role;
	}

	public String getRole_name() {
		return role_name;
	}

	public String getColor() {
		return color;
	}

	public String getMan_icon() {
		return man_icon;
	}

	public String getWoman_icon() {
		return woman_icon;
	}

	@Override
	public String toString() {
		return "Role [role=" + role + ", role_name=" + role_name + ", color=" + color + ", man_icon=" + man_icon +
				", woman_icon=" + woman_icon + "]";
	}
}
