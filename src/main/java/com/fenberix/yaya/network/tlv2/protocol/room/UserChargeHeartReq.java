/*
 * Heartbeat request for a host or user who is live. It carries a UINT32 user id under tag 1, a
 * UINT32 seat id under tag 2, and the heartbeat type and state as strings under tags 3 and 4.
 * Module 42240 and message code 131 sit in public int fields, and toString joins the four tagged
 * values with |.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 主持人和用户直播心跳
 *
 *
 */
@TlvVoMsg
public class UserChargeHeartReq extends TlvSignal {

	/**
	 * Module 42240 is shared with SetRoomGameReq and TransmitMicStateReq; msgCode 131 differs from
	 * their 73 and 563.
	 */
	public int moduleId = 42240;
	public int msgCode = 131;

	/** 云帆号 **/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 座位ID **/
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long chairId;
	/** 心跳类型 **/
	@TlvSignalField(tag = 3)
	private String type;
	/** 心跳状态 **/
	@TlvSignalField(tag = 4)
	private String state;

	/* (non-Javadoc)
	 * @see com.fenberix.yaya.network.tlv2.TlvSignal#toString()
	 */
	@Override
	public String toString() {
		return "UserChargeHeartReq:{" + "fenberixId:" + fenberixId + "|"
				+ "chairId:" + chairId + "|" + "type:" + type + "|" + "state:"
				+ state + "}";
	}


	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * The seat id is a Long so that the full UINT32 range declared on tag 2 fits, up to
	 * 4294967295.
	 */
	public Long getChairId() {
		return chairId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getState() {
		return state;
	}

	/**
	 * type and state are plain strings with no allowed values checked here, so a null is stored
	 * and prints as state:null.
	 */
	public void setState(String state) {
		this.state = state;
	}

}
