/*
 * Request in which one user controls the mic-order state of another user in a room. The initiator
 * id, the controlled user id and the room id are UINT32 Longs under tags 1 to 3, and the state is
 * a string under tag 4. Module 42240 and message code 563 sit in public int fields outside the tag
 * set. toString prints the four tagged values joined by |.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 控制麦上其他麦序状态接口
 *
 *
 */
@TlvVoMsg
public class TransmitMicStateReq extends TlvSignal {

	public int moduleId = 42240;
	public int msgCode = 563;

	/** 发起人 云帆号 **/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fromFenberixId;
	/** 被控制人 云帆号 **/
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long toFenberixId;
	/** 房间ID **/
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long roomId;
	/** 麦序状态 **/
	@TlvSignalField(tag = 4)
	private String state;

	/* (non-Javadoc)
	 * @see com.fenberix.yaya.network.tlv2.TlvSignal#toString()
	 */
	@Override
	public String toString() {
		return "TransmitMicStateReq:{" + "fromFenberixId:" + fromFenberixId + "|"
				+ "toFenberixId:" + toFenberixId + "|" + "roomId:" + roomId + "|"
				+ "state:" + state + "}";
	}

	/**
	 * Tag 1 holds the initiator. The two user ids share one type and nothing here tells them
	 * apart, so swapping them would reverse who controls whom.
	 */
	public Long getFromFenberixId() {
		return fromFenberixId;
	}

	public void setFromFenberixId(Long fromFenberixId) {
		this.fromFenberixId = fromFenberixId;
	}

	/**
	 * The controlled user's id under tag 2. This class does not check that it differs from
	 * fromFenberixId.
	 */
	public Long getToFenberixId() {
		return toFenberixId;
	}

	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getState() {
		return state;
	}

	/**
	 * The state is a free-form string, and no set of allowed values is checked here.
	 */
	public void setState(String state) {
		this.state = state;
	}

}
