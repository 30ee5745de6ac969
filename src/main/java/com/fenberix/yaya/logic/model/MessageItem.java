/*
 * Mutable record for one chat message with primitive ids and time, so unset numeric fields read as
 * 0 rather than null. Several fields have non-zero defaults: type 2, sendState 2, snapchat_flag 1,
 * text and tech_text a single space, and unique empty. Only the default constructor exists; values
 * are filled through setters.
 */
package com.fenberix.yaya.logic.model;

/**
 * 聊天消息item
 * 
 * 
 */
public class MessageItem {

	// 主键
	private long fenberixId;
	// 用户ID
	private long userId;
	// 目标ID
	private long targetId;
	// 发送者ID
	private long sourceId;
	// 消息类型
	private int type = 2;
	// 消息内容
	private String text = " ";
	// 经过语音分析过后的消息内容
	private String tech_text = " ";
	// 阅读状态，0未读 1已读 2查看
	private int readState = 0;
	// 发送状态，0发送失败，1正在发送，2发送成功
	private int sendState = 2;
	// 消息标识
	private String unique = "";
	// 发送时间戳
	private long time;
	// 首页位置
	private int indexId = 0;
	// 是否重发
	private boolean isRetry = false;
	// 消息分类
	private int msg_type = 0;
	// 阅后即焚标识
	private int snapchat_flag = 1;//默认1,可以保存,0阅后即焚

	/**
	 * Prints every field in declaration order, except that time comes before unique.
	 */
	@Override
	public String toString() {
		return "MessageItem{" +
				"fenberixId=" + fenberixId +
				", userId=" + userId +
				", targetId=" + targetId +
				", sourceId=" + sourceId +
				", type=" + type +
				", text='" + text + '\'' +
				", tech_text='" + tech_text + '\'' +
				", readState=" + readState +
				", sendState=" + sendState +
				", time=" + time +
				", unique='" + unique + '\'' +
				", indexId=" + indexId +
				", isRetry=" + isRetry +
				", msg_type=" + msg_type +
				", snapchat_flag=" + snapchat_flag +
				'}';
	}

	public int getMsg_type() {
		return msg_type;
	}

	public void setMsg_type(int msg_type) {
		this.msg_type = msg_type;
	}

	/**
	 * The same isRetry flag can be set through either setRetry or setIsRetry.
	 */
	public boolean isRetry() {
		return isRetry;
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

	public long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getTargetId() {
		return targetId;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public long getSourceId() {
		return sourceId;
	}

	public void setSourceId(long sourceId) {
		this.sourceId = sourceId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Because of the single-space default, a fresh item's text is not null unless setText(null) is
	 * called; tech_text behaves the same.
	 */
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTech_text() {
		return tech_text;
	}

	public void setTech_text(String tech_text) {
		this.tech_text = tech_text;
	}

	public int getReadState() {
		return readState;
	}

	public void setReadState(int readState) {
		this.readState = readState;
	}

	/**
	 * The default 2 means success per the field comment, so an item built and not updated reads as
	 * sent.
	 */
	public int getSendState() {
		return sendState;
	}

	public void setSendState(int sendState) {
		this.sendState = sendState;
	}

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	/**
	 * Returns 0 when never set, unlike the boxed time in GroupMessageItem, which returns null.
	 */
	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setIsRetry(boolean isRetry) {
		this.isRetry = isRetry;
	}

	/**
	 * Defaults to 1; per the field comment, 0 marks a burn-after-reading message and 1 one that
	 * may be kept.
	 */
	public int getSnapchat_flag() {
		return snapchat_flag;
	}

	public void setSnapchat_flag(int snapchat_flag) {
		this.snapchat_flag = snapchat_flag;
	}
}
