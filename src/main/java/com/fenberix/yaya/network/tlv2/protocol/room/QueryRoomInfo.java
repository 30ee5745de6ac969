/*
 * Value object for a room summary: id, name, icon URL, people count, state, background URL and a
 * nested QueryGameInfo. It carries TlvVoMsg and no message codes. It shares its Javadoc title and
 * several fields with QueryRoomDetail, but the tags differ: the background URL is 0x06 here and
 * 0x04 there, and state is 0x05 here and 0x07 there. A field's tag therefore can't be inferred
 * from its name.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询房间明细
 *
 */
@TlvVoMsg
public class QueryRoomInfo extends TlvSignal {

    /** 房间ID  **/
    @TlvSignalField(tag = 0x01,unsigned=Unsigned.UINT32)
    private Long roomId;

    /** 房间名称  **/
    @TlvSignalField(tag = 0x02)
    private String roomName;

    /** 房间ICON URL  **/
    @TlvSignalField(tag = 0x03)
    private String roomIconUrl;

    /** 房间人数 **/
    @TlvSignalField(tag = 0x04)
    private Integer peopleCount = 0;
    /**
     * 房间状态
     */
    @TlvSignalField(tag = 0x05)
    private String state;
    
    @TlvSignalField(tag = 0x06)
    private String roomBackgroundUrl;
    
    /**
     * 游戏信息
     */
    @TlvSignalField(tag = 0x07)
    private QueryGameInfo queryGameInfo;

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

    /**
     * Returns 0 for an object whose count was never set, because the field starts at 0. Only
     * setPeopleCount(null) makes it null.
     */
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
	 * Uses the name=value layout with quoted strings, unlike the pipe layout of QueryRoomDetail. A
	 * null name prints as roomName='null', inside the quotes.
	 */
	@Override
    public String toString() {
        return "QueryRoomInfo{" +
                "roomId=" + roomId +
                ", roomName='" + roomName + '\'' +
                ", roomIconUrl='" + roomIconUrl + '\'' +
                ", peopleCount=" + peopleCount +
                ", state='" + state + '\'' +
                ", roomBackgroundUrl='" + roomBackgroundUrl + '\'' +
                ", queryGameInfo=" + queryGameInfo +
                '}';
    }

	/**
	 * Null until set. The nested QueryGameInfo prints through its own toString.
	 */
	public QueryGameInfo getQueryGameInfo() {
		return queryGameInfo;
	}

	public void setQueryGameInfo(QueryGameInfo queryGameInfo) {
		this.queryGameInfo = queryGameInfo;
	}
}
