/*
 * Request pairing a user and a room, both UINT32 Longs under tags 1 and 2, with an icon URL string
 * under tag 3. Module 20480 and message code 531 sit in public int fields beside the tagged
 * values. toString prints only the three tagged values, separated by |.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置房间icon接口
 *
 */
@TlvVoMsg
public class SetRoomIconUrlReq extends TlvSignal {

	public int moduleId = 20480;
	public int msgCode = 531;

	/** 云帆号 **/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 房间ID **/
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;
	/** 房间icon URL **/
	@TlvSignalField(tag = 3)
	private String roomIconUrl;

	
	/* (non-Javadoc)
	 * @see com.fenberix.yaya.network.tlv2.TlvSignal#toString()
	 */
	@Override
	public String toString() {
		return "SetRoomIconUrlReq:{" + "fenberixId:" + fenberixId + "|" + "roomId:"
				+ roomId + "|" + "roomIconUrl:" + roomIconUrl + "}";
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

	public String getRoomIconUrl() {
		return roomIconUrl;
	}

	/**
	 * The URL is stored exactly as given, with no format check or trimming, so an empty or null
	 * string is kept unchanged.
	 */
	public void setRoomIconUrl(String roomIconUrl) {
		this.roomIconUrl = roomIconUrl;
	}

}
