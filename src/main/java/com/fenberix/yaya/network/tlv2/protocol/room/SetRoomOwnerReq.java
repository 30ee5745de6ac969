package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置房主角色接口
 *
 *
 */
@TlvVoMsg
public class SetRoomOwnerReq extends TlvSignal {

	/**
	 * moduleId 20480 with msgCode 549. These are held in public mutable fields.
	 */
	public int moduleId = 20480;
	public int msgCode = 549;

	/** 云帆号 **/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 房间ID **/
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;
	/** 用户ID**/
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long toFenberixId;

	/* (non-Javadoc)
	 * @see com.fenberix.yaya.network.tlv2.TlvSignal#toString()
	 */
	@Override
	public String toString() {
		// Fields are separated by '|' and null ids print as "null".
		return "SetRoomOwnerReq:{" + "fenberixId:" + fenberixId + "|" + "roomId:"
				+ roomId + "|" + "toFenberixId:" + toFenberixId + "}";
	}

	/**
	 * The user sending the request, carried as UINT32 under tag 1.
	 */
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

	public Long getToFenberixId() {
		return toFenberixId;
	}

	/**
	 * The user who is given the room-owner role, carried as UINT32 under tag 3. This class does
	 * not check that it differs from fenberixId.
	 */
	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}
}
