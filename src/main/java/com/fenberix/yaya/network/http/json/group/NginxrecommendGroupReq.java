/*
 * Request parameters for loading recommended groups over HTTP. offset is the number of groups
 * already loaded, so the first page uses 0. userId is a primitive and defaults to 0, while appId
 * may stay null.
 */
package com.fenberix.yaya.network.http.json.group;

/**
 * http获取推荐群组请求参数
 */
public class NginxrecommendGroupReq {

	private long userId; // 用户ID

	private Integer appId; // 应用ID

	private int offset; // 已加载的数量

	private String token;

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "NginxrecommendGroupReq [userId=" + userId + ", appId=" + appId + ", offset=" + offset +
				", token=" + token + "]";
	}
}
