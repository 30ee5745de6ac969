/*
 * Carries the details of a kick notification: the rejoin wait, the nickname and the reason. Every
 * field is null until its setter is called.
 */
package com.fenberix.live.sdk.logic.listener.event;

/**
 * 
 * 踢人回调
 */
public class RoomKickNotifyEvent {
	/**
	 * Boxed, so a receiver that unboxes an unset kickTime gets a NullPointerException.
	 */
	private Long kickTime;
	private String nickName;
	private String kickReason;
	/**
	 * 多长时间后可以重新加入房间
	 * @return
	 */
	public Long getKickTime() {
		return kickTime;
	}

	public void setKickTime(Long kickTime) {
		this.kickTime = kickTime;
	}
	/**
	 * 被踢人的昵称
	 * @return
	 */
	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	/**
	 * 被踢人的原因
	 * @return
	 */
	public String getKickReason() {
		return kickReason;
	}

	public void setKickReason(String kickReason) {
		this.kickReason = kickReason;
	}
}
