/*
 * Carries the parameters for publishing a new subject. These are the poster's identity and display
 * data, an optional linked room, and a body made of text, voice with its duration, and a list of
 * picture strings. Each field is null until set, pics included. setPics stores the caller's list
 * itself, so later changes the caller makes to that list also show in this request.
 */
package com.fenberix.yaya.network.tlv2.protocol.guild.bbs;

import java.util.ArrayList;

/**
 * 发布话题的请求参数
 */
public class PublishSubjectReq {

	private String appId; // 应用ID

	private Long fenberixId; // 用户yunvaId

	private String token;

	private String nickName; // 昵称

	private String icon; // 头像

	private String sex; // 性别

	private String star; // 明星图标

	/**
	 * roomId and roomName are set separately, and nothing in this class keeps them consistent with
	 * each other.
	 */
	private Long roomId; // 关联房间号

	private String roomName; // 关联房间名

	private String content; // 内容

	/**
	 * A String rather than a boolean, so this class does not decide which values count as
	 * anonymous.
	 */
	private String anonymous; // 是否匿名

	private String voice; // 语音

	/**
	 * A Long here, while the reply request uses a String for its voice duration.
	 */
	private Long duration; // 语音时长

	/**
	 * Declared as ArrayList rather than List, so callers must pass that concrete type to setPics.
	 */
	private ArrayList<String> pics; // 图片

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

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAnonymous() {
		return anonymous;
	}

	public void setAnonymous(String anonymous) {
		this.anonymous = anonymous;
	}

	public String getVoice() {
		return voice;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public Long getDuration() {
		return duration;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}

	public ArrayList<String> getPics() {
		return pics;
	}

	public void setPics(ArrayList<String> pics) {
		this.pics = pics;
	}

	@Override
	public String toString() {
		return "PublishSubjectReq [appId=" + appId + ", fenberixId=" + fenberixId + ", token=" + token +
				", nickName=" + nickName + ", icon=" + icon + ", sex=" + sex + ", star=" + star + ", roomId=" + roomId +
				", roomName=" + roomName + ", content=" + content + ", anonymous=" + anonymous + ", voice=" + voice +
				", duration=" + duration + ", pics=" + pics + "]";
	}
}
