/*
 * Request to create a room, sent as a TLV signal with the creating user, room type, owning id,
 * name, icon URL and notice under tags 1 to 6. moduleId and msgCode are untagged public fields
 * that hold the routing codes. The user id and the owning id are tagged unsigned 32-bit, so they
 * must lie in the range 0 to 4294967295 even though the fields are Long.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 *创建房间  
 */
@TlvVoMsg
public class CreateRoomReq extends TlvSignal {

	public int moduleId = 0x5000;

	public int msgCode = 0x223;

	/**
	 * 用户id
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 房间类型 <房间类型高32位高16位： 语音房间的类型 1:语音直播 2:视频直播 3:校园房间 4:世界房间 房间类型高32位低16位： 游戏房间的类型 1：小游戏 2：斗地主 3：德州扑克 4：百人德州扑克 5:联盟大厅
	 */
	@TlvSignalField(tag = 2)
	private String roomType;

	/**
	 * 可填入房间所属校园id
	 */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long belongId;

	/**
	 * 房间名称
	 */
	@TlvSignalField(tag = 4)
	private String roomName;

	/**
	 * 房间头像
	 */
	@TlvSignalField(tag = 5)
	private String roomIconUrl;

	/**
	 * 房间公告
	 */
	@TlvSignalField(tag = 6)
	private String roomNotice;

	/**
	 * Prints each tagged field as a name:value pair separated by '|'; moduleId and msgCode are
	 * left out.
	 */
	@Override
	public String toString() {
		return "CreateRoomReq:{fenberixId:" + fenberixId + "|roomType:" + roomType + "|belongId:" + belongId + "|roomName:" + roomName + "|roomIconUrl:" + roomIconUrl + "|roomNotice:"
				+ roomNotice + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * Returned as the raw string sent on the wire; nothing in this class splits it into the high
	 * and low 16-bit parts.
	 */
	public String getRoomType() {
		return roomType;
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	public Long getBelongId() {
		return belongId;
	}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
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
}
