/*
 * Pushed headline-room message, holding a single content string.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 头条房间推送
 */
public class HeadlineRoomMsg {

	private String content; // 推送内容

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "HeadlineRoomMsg [content=" + content + "]";
	}
}
