/*
 * Holds an int roomInfo that defaults to 0 and a boxed roomId that stays null until it is set.
 */
package com.fenberix.live.sdk.logic.listener.event;

public class RoomFloatWindowEvent {
	
	private int roomInfo;

	private Long roomId;
	
	public int getRoomInfo() {
		return roomInfo;
	}
	
	public void setRoomInfo(int roomInfo) {
		this.roomInfo = roomInfo;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

}
