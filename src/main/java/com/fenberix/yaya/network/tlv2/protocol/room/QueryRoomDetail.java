/*
 * Value object describing one room: id, name, icon and background URLs, notice, people count, a
 * state string, and QueryUserInfo entries for a manager and a vice manager. It carries TlvVoMsg
 * rather than TlvMsg and declares no module or message code. QueryRoomDetailResp embeds one
 * instance under tag 0xCA. Because it in turn holds QueryUserInfo objects, those user entries sit
 * two levels below the response.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询房间明细
 *
 */
@TlvVoMsg
public class QueryRoomDetail extends TlvSignal {

    /** 房间ID  **/
    @TlvSignalField(tag = 0x01,unsigned=Unsigned.UINT32)
    private Long roomId;

    /** 房间名称  **/
    @TlvSignalField(tag = 0x02)
    private String roomName;

    /** 房间ICON URL  **/
    @TlvSignalField(tag = 0x03)
    private String roomIconUrl;

    /** 房间背景 URL **/
    @TlvSignalField(tag = 0x04)
    private String roomBackgroundUrl;
    
    /** 房间公告 **/
    @TlvSignalField(tag = 0x05)
    private String roomNotice;
    
    /**
     * Integer with no default, unlike QueryRoomInfo.peopleCount, which starts at 0, so here an
     * unset count stays null.
     */
    @TlvSignalField(tag = 0x06)
    private Integer peopleCount;
    
    /**
     * State is a free string, and nothing in this class limits its values.
     */
    @TlvSignalField(tag = 0x07)
    private String state;
    
    /**
     * manager and viceManager are separate QueryUserInfo references under tags 0x08 and 0x09, and
     * either is null until set.
     */
    @TlvSignalField(tag = 0x08)
    private QueryUserInfo manager;
    
    @TlvSignalField(tag = 0x09)
    private QueryUserInfo viceManager;

    /**
     * Uses the pipe-separated key:value layout shared by the other TlvVoMsg classes here except
     * QueryRoomInfo, which uses name=value. Null members print as null, and the user infos print
     * through their own toString.
     */
    @Override
	public String toString() {
		return "QueryRoomDetail:{roomId:" + roomId + "|roomName:" + roomName
				+ "|roomIconUrl:" + roomIconUrl + "|roomBackgroundUrl:"
				+ roomBackgroundUrl + "|roomNotice:" + roomNotice
				+ "|peopleCount:" + peopleCount + "|state:" + state
				+ "|manager:" + manager + "|viceManager:" + viceManager + "}";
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

	public QueryUserInfo getManager() {
		return manager;
	}

	public void setManager(QueryUserInfo manager) {
		this.manager = manager;
	}

	public QueryUserInfo getViceManager() {
		return viceManager;
	}

	public void setViceManager(QueryUserInfo viceManager) {
		this.viceManager = viceManager;
	}
}
