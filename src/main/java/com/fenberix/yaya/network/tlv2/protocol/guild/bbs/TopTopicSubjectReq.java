/*
 * Carries a request to pin or unpin a subject within a topic category, with the caller named by
 * appId, fenberixId and token. One class serves both directions, and the type string picks which
 * one. All fields are boxed and start null.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 置顶/取消置顶话题的请求参数
 */
public class TopTopicSubjectReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	/**
	 * Names the category, while subjectId names the subject within it.
	 */
	private String topic; // 话题分类

	/**
	 * This class does not define which value means pin and which means unpin.
	 */
	private String type; // 置顶/取消置顶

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

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}

	@Override
	public String toString() {
		return "TopTopicSubjectReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", topic=" + topic + ", type=" + type + ", subjectId=" + subjectId + "]";
	}
}
