/*
 * Pairs a room id with its current count; the constructor sets both, and the setters can change
 * either one afterwards.
 */
package com.fenberix.live.sdk.lib.model;

public class HeadlineCountNotifyMsg {

	private Long roomId;
	private Integer currentCount;

	/**
	 * Stores both arguments without checks, so either may be null.
	 */
	public HeadlineCountNotifyMsg(Long roomId, Integer currentCount) {
		this.roomId = roomId;
		this.currentCount = currentCount;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Integer getCurrentCount() {
		return currentCount;
	}

	public void setCurrentCount(Integer currentCount) {
		this.currentCount = currentCount;
	}

}
