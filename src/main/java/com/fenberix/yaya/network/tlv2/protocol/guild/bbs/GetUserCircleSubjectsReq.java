/*
 * Carries the parameters for fetching the subjects of the users someone follows. The caller is
 * named by appId, fenberixId and token, and the list is paged by sinceId, maxId and count. Every
 * field is boxed and starts null, so a setter left uncalled leaves its field null. toString prints
 * every field, token and uuid included.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 获取自己关注的人的话题列表的请求参数
 */
public class GetUserCircleSubjectsReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	private Integer incSelf; // 是否包含自己的话题

	/**
	 * Exclusive: with sinceId 100, the subject whose id is 100 is itself left out.
	 */
	private Long sinceId; // 起始id（不含）

	private Long maxId; // 最大id

	private Long count; // 条数

	/**
	 * toString still prints it, so it appears in any log line built from this object.
	 */
	private String uuid; // 发起方用来认领结果的标识，不作请求参数

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Integer getIncSelf() {
		return incSelf;
	}

	public void setIncSelf(Integer incSelf) {
		this.incSelf = incSelf;
	}

	public Long getSinceId() {
		return sinceId;
	}

	public void setSinceId(Long sinceId) {
		this.sinceId = sinceId;
	}

	public Long getMaxId() {
		return maxId;
	}

	public void setMaxId(Long maxId) {
		this.maxId = maxId;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		return "GetUserCircleSubjectsReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", incSelf=" + incSelf + ", sinceId=" + sinceId + ", maxId=" + maxId + ", count=" + count +
				", uuid=" + uuid + "]";
	}
}
