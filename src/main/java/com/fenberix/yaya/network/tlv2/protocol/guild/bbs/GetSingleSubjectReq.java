/*
 * Plain bean of request parameters for fetching one topic by id. It has no TLV annotations, so it
 * is read only through its getters and setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 根据id查询单个话题的请求参数
 */
public class GetSingleSubjectReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	/**
	 * token has no default; like every field here it stays null until set.
	 */
	private String token;

	private Long subjectId; // 话题id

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

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}

	@Override
	public String toString() {
		// The dump includes the token value as set.
		return "GetSingleSubjectReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", subjectId=" + subjectId + "]";
	}
}
