/*
 * Carries a like or dislike on one reply. The caller is named by appId, fenberixId and token, the
 * target by replyId, and the choice by the type string. Every field is boxed and stays null until
 * its setter runs.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 针对评论的赞/踩的请求参数
 */
public class PublishReplyPraiseReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	private Long replyId; // 评论id

	/**
	 * A free-form String; this class does not check which values are valid, and it stays null if
	 * setType is never called.
	 */
	private String type; // 赞/踩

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

	public Long getReplyId() {
		return replyId;
	}

	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "PublishReplyPraiseReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", replyId=" + replyId + ", type=" + type + "]";
	}
}
