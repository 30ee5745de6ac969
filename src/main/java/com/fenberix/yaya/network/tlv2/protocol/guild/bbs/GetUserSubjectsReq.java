/*
 * Carries the parameters for one user's subject list. The caller is named by appId, fenberixId and
 * token, and the user whose subjects are listed is named by ownerFenberixId. Paging uses sinceId,
 * maxId and count, as in the followed-users request. All fields are boxed, so each one is null
 * until it is set.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 获取某个用户的话题列表的请求参数
 */
public class GetUserSubjectsReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	/**
	 * Distinct from fenberixId: that field names the caller, while this one names the owner of the
	 * subjects listed.
	 */
	private Long ownerFenberixId; // 话题所属用户

	/**
	 * Exclusive: a subject whose id equals sinceId is not part of the result.
	 */
	private Long sinceId; // 起始id（不含）

	private Long maxId; // 最大id

	private Long count; // 条数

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

	public Long getOwnerFenberixId() {
		return ownerFenberixId;
	}

	public void setOwnerFenberixId(Long ownerFenberixId) {
		this.ownerFenberixId = ownerFenberixId;
	}

	public Long getSinceId() {
		return sinceId;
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

	@Override
	public String toString() {
		return "GetUserSubjectsReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", ownerFenberixId=" + ownerFenberixId + ", sinceId=" + sinceId + ", maxId=" + maxId +
				", count=" + count + "]";
	}
}
