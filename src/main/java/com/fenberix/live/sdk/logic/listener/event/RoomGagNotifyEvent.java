/*
 * Carries a gag notice's reason, duration and operator nickname through plain setters and getters;
 * gagTime is a boxed Long, so it may be null.
 */
package com.fenberix.live.sdk.logic.listener.event;

/**
 * 禁言回调
 */
public class RoomGagNotifyEvent {
	/**
	 * Reason text for the gag, null until set.
	 */
	private String reason;
	/** 禁言时长(秒) */
	private Long gagTime;
	/** 操作人的昵称 */
	private String nickName;

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Long getGagTime() {
		return gagTime;
	}

	public void setGagTime(Long gagTime) {
		this.gagTime = gagTime;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
