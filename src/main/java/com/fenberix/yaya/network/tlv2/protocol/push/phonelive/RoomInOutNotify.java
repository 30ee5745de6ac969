/*
 * Holds six nullable fields about a user and a room, among them an inout code and a people count,
 * with getters, setters and a pipe-joined toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.phonelive;

public class RoomInOutNotify {

	private String appId;
	private Long fenberixId;
	private Long roomId;
	/**
	 * inout is an Integer that is never checked here, so it can hold any number or null.
	 */
	private Integer inout;
	/**
	 * peopleCount is stored as given, and nothing here keeps it consistent with inout.
	 */
	private Integer peopleCount;

	private String headUrl;

	@Override
	public String toString() {
		// Every field is printed here, headUrl last without a trailing "|", for example
		// "RoomInOutNotify:{appId:a|fenberixId:1|roomId:2|inout:0|peopleCount:3|headUrl:null}".
		StringBuilder builder = new StringBuilder("RoomInOutNotify:{");
		builder.append("appId:").append(appId).append("|");
		builder.append("fenberixId:").append(fenberixId).append("|");
		builder.append("roomId:").append(roomId).append("|");
		builder.append("inout:").append(inout).append("|");
		builder.append("peopleCount:").append(peopleCount).append("|");
		builder.append("headUrl:").append(headUrl);
		return builder.append("}").toString();
	}

	/**
	 * headUrl's accessors come before the others, yet toString prints it last, after peopleCount.
	 */
	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Integer getInout() {
		return inout;
	}

	public void setInout(Integer inout) {
		this.inout = inout;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}
}
