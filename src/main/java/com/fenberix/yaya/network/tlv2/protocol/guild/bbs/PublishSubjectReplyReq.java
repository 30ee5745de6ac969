/*
 * Carries the parameters for posting a reply to a subject. They cover who posts it (appId,
 * fenberixId, token), how the poster is shown (nickName, icon, sex, star), which subject it
 * answers, and a body given as text, voice or both. All fields are boxed Strings or Longs and stay
 * null until set. toString prints every field, including the token and the full content, so any
 * log built from it holds them.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

/**
 * 发布话题评论的请求参数
 */
public class PublishSubjectReplyReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	private String nickName; // 昵称

	private String icon; // 头像

	private String sex; // 性别

	private String star; // 明星图标

	private Long subjectId; // 话题id

	private String content; // 内容

	/**
	 * Independent of content; neither field is required by this class, so a reply may carry
	 * either, both or neither.
	 */
	private String voice; // 语音

	/**
	 * A String here, while PublishSubjectReq keeps its voice duration as a Long, so the two
	 * requests take the same kind of value in different types.
	 */
	private String duration; // 语音时长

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

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getVoice() {
		return voice;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	@Override
	public String toString() {
		return "PublishSubjectReplyReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", nickName=" + nickName + ", icon=" + icon + ", sex=" + sex + ", star=" + star +
				", subjectId=" + subjectId + ", content=" + content + ", voice=" + voice + ", duration=" + duration + "]";
	}
}
