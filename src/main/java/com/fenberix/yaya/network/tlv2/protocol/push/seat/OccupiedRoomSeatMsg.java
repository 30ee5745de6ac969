/*
 * Describes a seat by a type string, seat id, index and price, plus a list of QueryUserBaseInfo
 * entries, with accessors and a pipe-joined toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.seat;

import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserBaseInfo;

import java.util.List;

public class OccupiedRoomSeatMsg {
	private String type;
	private Long seatId;

	private Integer seatIndex;

	private Integer seatPrice;

	private List<QueryUserBaseInfo> userBaseInfos;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("OccupiedRoomSeatMsg:{");
		builder.append("type:").append(type).append("|");
		builder.append("seatId:").append(seatId).append("|");
		builder.append("seatIndex:").append(seatIndex).append("|");
		builder.append("seatPrice:").append(seatPrice).append("|");
		// The list prints through its own toString, so a null list shows as "null" and a standard
		// empty list as "[]".
		builder.append("userBaseInfos:").append(userBaseInfos);
		return builder.append("}").toString();
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getSeatId() {
		return seatId;
	}

	public void setSeatId(Long seatId) {
		this.seatId = seatId;
	}

	public Integer getSeatIndex() {
		return seatIndex;
	}

	public void setSeatIndex(Integer seatIndex) {
		this.seatIndex = seatIndex;
	}

	public Integer getSeatPrice() {
		return seatPrice;
	}

	public void setSeatPrice(Integer seatPrice) {
		this.seatPrice = seatPrice;
	}

	/**
	 * Returns the same list object that was passed to the setter, so a change made through either
	 * reference shows up in this message.
	 */
	public List<QueryUserBaseInfo> getUserBaseInfos() {
		return userBaseInfos;
	}

	public void setUserBaseInfos(List<QueryUserBaseInfo> userBaseInfos) {
		this.userBaseInfos = userBaseInfos;
	}
	
	
}
