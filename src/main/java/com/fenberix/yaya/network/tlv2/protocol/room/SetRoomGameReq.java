/*
 * Request naming a user, a room and a game. Each is a Long marked UINT32 under tags 1 to 3, so
 * values up to 4294967295 fit. The module and message codes live in public int fields, and
 * toString joins the three tagged values with | separators.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 重置房间游戏接口
 *
 *
 */
public class SetRoomGameReq extends TlvSignal {

	/**
	 * Module 42240 is shared with TransmitMicStateReq and UserChargeHeartReq; msgCode 73 differs
	 * from their 563 and 131.
	 */
	public int moduleId = 42240;
	public int msgCode = 73;

	/** 云帆号 **/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 房间ID **/
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;
	/** 游戏ID **/
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long gameId;

	
	/* (non-Javadoc)
	 * @see com.fenberix.yaya.network.tlv2.TlvSignal#toString()
	 */
	@Override
	public String toString() {
		return "SetRoomNameReq:{" + "fenberixId:" + fenberixId + "|"
				+ "roomId:" + roomId + "|" + "gameId:" + gameId + "}";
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

	public Long getGameId() {
		return gameId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}


}
