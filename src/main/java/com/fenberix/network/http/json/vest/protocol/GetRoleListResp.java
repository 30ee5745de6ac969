/*
 * Reply to the role list request; unlike the power reply, OBJ is already an XRoleList, null until
 * filled.
 */
package com.fenberix.network.http.json.vest.protocol;

import com.fenberix.network.http.json.model.XRoleList;

/**
 * 获取角色列表的应答（json）
 */
public class GetRoleListResp {

	private XRoleList OBJ; // 角色列表

	public XRoleList getOBJ() {
		return OBJ;
	}

	@Override
	public String toString() {
		return "GetRoleListResp [OBJ=" + OBJ + "]";
	}
}
