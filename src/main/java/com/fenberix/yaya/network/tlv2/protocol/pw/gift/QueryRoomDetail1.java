/*
 * Room detail record, nested in QueryRoomDetail1Resp under tag 202. Tags 1 to 12 hold the id,
 * name, icon and background URLs, notice, head count, state, manager, type, group id, description
 * and game info. Tags 8 and 12 hold nested QueryUserInfo and QueryGameInfo objects rather than
 * scalars. All fields are boxed values or references and start as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryRoomDetail1 extends TlvSignal {
	
	/**
	 * roomId and groupId are UINT32 held in Long, which covers the full range from 0 to
	 * 4294967295.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;
	
	@TlvSignalField(tag = 2)
	private String roomName;
	
	@TlvSignalField(tag = 3)
	private String roomIconUrl;
	
	@TlvSignalField(tag = 4)
	private String roomBackgroundUrl;
	
	@TlvSignalField(tag = 5)
	private String roomNotice;

	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private Integer peopleCount;
	//房间状态
	@TlvSignalField(tag = 7)
	private String state;
	//房间管理员
	@TlvSignalField(tag = 8)
	private QueryUserInfo manager;
	//房间类型
	@TlvSignalField(tag = 9)
	private String type;
	
	@TlvSignalField(tag = 10, unsigned = Unsigned.UINT32)
	private Long groupId;
	
	@TlvSignalField(tag = 11)
	private String description;

	/**
	 * Like manager, gameInfo is a nested object; when it is set, its own toString supplies its
	 * part of this class's toString.
	 */
	@TlvSignalField(tag = 12)
	private QueryGameInfo gameInfo;


	@Override
	public String toString() {
		// String concatenation turns null fields into the text null, so unset fields print safely,
		// while set nested objects are expanded through their own toString.
		return "QueryRoomDetail1 [roomId=" + roomId + ", roomName=" + roomName
				+ ", roomIconUrl=" + roomIconUrl + ", roomBackgroundUrl="
				+ roomBackgroundUrl + ", roomNotice=" + roomNotice
				+ ", peopleCount=" + peopleCount + ", state=" + state
				+ ", manager=" + manager + ", type=" + type + ", groupId="
				+ groupId + ", description=" + description + ", gameInfo="
				+ gameInfo + "]";
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public QueryGameInfo getGameInfo() {
		return gameInfo;
	}

	public void setGameInfo(QueryGameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getRoomIconUrl() {
		return roomIconUrl;
	}

	public void setRoomIconUrl(String roomIconUrl) {
		this.roomIconUrl = roomIconUrl;
	}

	public String getRoomNotice() {
		return roomNotice;
	}

	public void setRoomNotice(String roomNotice) {
		this.roomNotice = roomNotice;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Integer peopleCount) {
		this.peopleCount = peopleCount;
	}

	public String getRoomBackgroundUrl() {
		return roomBackgroundUrl;
	}

	public void setRoomBackgroundUrl(String roomBackgroundUrl) {
		this.roomBackgroundUrl = roomBackgroundUrl;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Returns the stored QueryUserInfo reference itself, so changes made through it show up in
	 * this object.
	 */
	public QueryUserInfo getManager() {
		return manager;
	}

	public void setManager(QueryUserInfo manager) {
		this.manager = manager;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	
}
