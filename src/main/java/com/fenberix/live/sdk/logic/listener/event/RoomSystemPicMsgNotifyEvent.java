/*
 * Holds the image address of one system picture message; it is null until set.
 */
package com.fenberix.live.sdk.logic.listener.event;

/**
 * 系统图片消息通知
 */
public class RoomSystemPicMsgNotifyEvent {
	private String picUrl;

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
