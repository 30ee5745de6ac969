/*
 * Holds one private message between two users as a plain mutable bean, with no logic beyond
 * getters, setters and toString. One set of fields describes the owning user (id, nickname, icon,
 * sex) and a with-prefixed set describes the other party in the same shape, followed by the
 * message text, a rich-media URL, a read state, a time and a type. The wrapper fields (Long, Byte,
 * String) start as null until set, while msgId, readState and type are primitive ints that start
 * at 0.
 */
package com.fenberix.yaya.logic.model;

/**
 * 用户私信
 */
public class UserPrivateMessage {

	/** 会话编号 */
	private int msgId;

	/** 云娃ID */
	private Long fenberixId;

	/** 用户昵称 */
	private String nickname;

	/** 用户头像 */
	private String icon;
	
	/** 用户性别 */
	private Byte sex;

	/** 与云娃ID */
	private Long withFenberixId;

	/** 与用户昵称 */
	private String withNickname;

	/** 与用户头像 */
	private String withIcon;
	
	
	/** 与用户性别 */
	private Byte withSex;


	/** 消息内容	*/
	private String message;

	/** 富媒体路径URL */
	private String richMedia;

	/** 已读状态 */
	private int readState;

	/** 消息时间 */
	private Long msgTime;
	
	/** 消息类型 */
	private int type;

	/**
	 * msgId is a primitive int, so an instance that was never assigned one reports 0 rather than
	 * null.
	 */
	public int getMsgId() {
		return msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	public Long getWithFenberixId() {
		return withFenberixId;
	}

	public void setWithFenberixId(Long withFenberixId) {
		this.withFenberixId = withFenberixId;
	}

	public String getWithNickname() {
		return withNickname;
	}

	public void setWithNickname(String withNickname) {
		this.withNickname = withNickname;
	}

	public String getWithIcon() {
		return withIcon;
	}

	public void setWithIcon(String withIcon) {
		this.withIcon = withIcon;
	}

	public Byte getWithSex() {
		return withSex;
	}

	public void setWithSex(Byte withSex) {
		this.withSex = withSex;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getRichMedia() {
		return richMedia;
	}

	public void setRichMedia(String richMedia) {
		this.richMedia = richMedia;
	}

	/**
	 * readState is stored as a bare int with no range check; the setter accepts any value.
	 */
	public int getReadState() {
		return readState;
	}

	public void setReadState(int readState) {
		this.readState = readState;
	}

	/**
	 * msgTime is a Long wrapper, so callers that unbox it must handle the null it holds until set.
	 */
	public Long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(Long msgTime) {
		this.msgTime = msgTime;
	}
	
	

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints every field, both parties included, in declaration order; null wrappers appear as
		// the text null.
		return "UserPrivateMessage [msgId=" + msgId + ", fenberixId=" + fenberixId + ", nickname=" + nickname + ", icon=" + icon + ", sex=" + sex
				+ ", withFenberixId=" + withFenberixId + ", withNickname=" + withNickname + ", withIcon=" + withIcon + ", withSex=" + withSex + ", message="
				+ message + ", richMedia=" + richMedia + ", readState=" + readState + ", msgTime=" + msgTime + ", type=" + type + "]";
	}



}
