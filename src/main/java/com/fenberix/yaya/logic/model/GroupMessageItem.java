/*
 * Mutable record for one group chat message: ids of the message, group and sender, the sender's
 * icon, name and wealth, the type and text, read and send states, a timestamp, a unique tag and a
 * session. The ids and time are boxed Long values, so they stay null until set. Only the default
 * constructor exists, and every field is filled through setters.
 */
package com.fenberix.yaya.logic.model;

public class GroupMessageItem {

	// 主键
	private Long fenberixId;
	// 公会ID
	private Long groupId;
	// 发送者ID
	private Long sendId;
	// 用户头像
	private String icon;
	// 用户昵称
	private String name;
	// 消息类型
	private int type;
	// 消息内容
	private String text;
	// 阅读状态，0未读 1已读 2查看
	private int read_state = 0;
	// 发送状态，0发送失败，1正在发送，2发送成功
	private int send_state;
	// 发送时间戳
	private Long time;
	// 消息标识
	private String unique;
	// 会话ID
	private String session;
	// 首页位置
	private int indexId = 0;
	// 是否重发
	private boolean isRetry = false;
	// 财富等级
	private String wealth;

	/**
	 * Paired with setRetry below; the flag starts false.
	 */
	public boolean isRetry() {
		return isRetry;
	}

	/**
	 * Prints every field, including boxed ones that may still be null.
	 */
	@Override
	public String toString() {
		return "GroupMessageItem{" + "fenberixId=" + fenberixId + ", groupId=" + groupId + ", sendId=" + sendId + ", icon='" + icon
				+ '\'' + ", name='" + name + '\'' + ", type=" + type + ", text='" + text + '\'' + ", read_state=" + read_state
				+ ", send_state=" + send_state + ", time=" + time + ", unique='" + unique + '\'' + ", session='" + session
				+ '\'' + ", indexId=" + indexId + ", isRetry=" + isRetry + ", wealth=" + wealth + '}';
	}

	public String getWealth() {
		return wealth;
	}

	public void setWealth(String wealth) {
		this.wealth = wealth;
	}

	public void setRetry(boolean isRetry) {
		this.isRetry = isRetry;
	}

	public int getIndexId() {
		return indexId;
	}

	public void setIndexId(int indexId) {
		this.indexId = indexId;
	}

	/**
	 * Returns null if setFenberixId was never called; unboxing the result to long would then throw
	 * NullPointerException.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public Long getSendId() {
		return sendId;
	}

	public void setSendId(Long sendId) {
		this.sendId = sendId;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Starts at 0; the field comment lists the codes 0, 1 and 2, but setRead_state accepts any
	 * int.
	 */
	public int getRead_state() {
		return read_state;
	}

	public void setRead_state(int read_state) {
		this.read_state = read_state;
	}

	/**
	 * Starts at 0 because the field has no initializer.
	 */
	public int getSend_state() {
		return send_state;
	}

	public void setSend_state(int send_state) {
		this.send_state = send_state;
	}

	/**
	 * Boxed like the ids, so it is null until setTime is called.
	 */
	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

}
