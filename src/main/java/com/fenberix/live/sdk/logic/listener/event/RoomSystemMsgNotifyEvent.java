/*
 * Holds one system text message for the room; msg is null until set.
 */
package com.fenberix.live.sdk.logic.listener.event;

/**
 * 系统文本消息通知
 */
public class RoomSystemMsgNotifyEvent {
	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
