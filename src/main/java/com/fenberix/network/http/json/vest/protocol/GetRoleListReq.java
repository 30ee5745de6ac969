/*
 * Request data for the role list: one boxed user id, set through the setter and shown by toString.
 */
package com.fenberix.network.http.json.vest.protocol;

/**
 * 获取角色列表的请求数据
 */
public class GetRoleListReq {

	private Long userId; // 用户id

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "GetRoleListReq [userId=" + userId + "]";
	}
}
