/*
 * Carries a praise action on one subject, with the caller named by appId, fenberixId and token and
 * the target by subjectId. It has the same shape as the reply praise request, with subjectId in
 * place of replyId.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 针对话题的赞操作的请求参数
 */
public class PublishSubjectPraiseReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	private Long subjectId; // 话题id

	/**
	 * Taken as given with no check of its value, and it stays null if setType is never called.
	 */
	private String type; // 操作类型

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "PublishSubjectPraiseReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", subjectId=" + subjectId + ", type=" + type + "]";
	}
}
