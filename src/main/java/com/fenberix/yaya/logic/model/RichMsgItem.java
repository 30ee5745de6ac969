/*
 * Mutable list row; fenberixId and userId have setters but no getters, so apart from toString
 * those two are write-only.
 */
package com.fenberix.yaya.logic.model;

/**
 * <pre>
 * 富媒体消息列表的一项
 * </pre>
 */
public class RichMsgItem {

	private long fenberixId; // 当前用户

	private long userId; // 发送者

	private int type; // 显示类型

	/**
	 * Kept as a raw string; nothing here parses the JSON.
	 */
	private String content; // 消息内容（json）

	private long time; // 时间

	public void setFenberixId(long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "RichMsgItem [fenberixId=" + fenberixId + ", userId=" + userId + ", type=" + type +
				", content=" + content + ", time=" + time + "]";
	}
}
