/*
 * Plain bean of parameters for paging through one topic's replies. It holds appId, fenberixId and
 * token, then subjectId, sinceId, maxId and count, each with a getter and a setter.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 查看某个话题的所有评论的请求参数
 */
public class GetSubjectReplyReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	private Long subjectId; // 话题id

	/**
	 * The paging fields are boxed Longs, so an unset bound stays null rather than 0.
	 */
	private Long sinceId; // 起始id（不含）

	private Long maxId; // 最大id

	/**
	 * count has no range check here; zero or negative values pass through unchanged.
	 */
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

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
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

	@Override
	public String toString() {
		return "GetSubjectReplyReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", subjectId=" + subjectId + ", sinceId=" + sinceId + ", maxId=" + maxId + ", count=" + count + "]";
	}
}
