/*
 * Request parameters for fetching one group's details over HTTP. The group id and token are set
 * through setters and read back only via toString.
 */
package com.fenberix.yaya.network.http.json.group;

/**
 * http获取群组详情请求参数
 */
public class NginxGetGroupReq {

	private Long groupId; // 群ID

	private String token;

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "NginxGetGroupReq [groupId=" + groupId + ", token=" + token + "]";
	}
}
