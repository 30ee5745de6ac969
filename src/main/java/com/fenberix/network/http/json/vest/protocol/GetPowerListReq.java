/*
 * Request data for the power list, holding a token and a boxed user id; both have setters only and
 * appear through toString.
 */
package com.fenberix.network.http.json.vest.protocol;

/**
 * 获取权限列表的请求数据
 */
public class GetPowerListReq {

	private String token;

	private Long userid; // 用户id

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "GetPowerListReq [token=" + token + ", userid=" + userid + "]";
	}
}
