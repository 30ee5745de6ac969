/*
 * Builds a request that reports a user's usage in one room. The two ids go under tags 1 and 2 as
 * unsigned 32-bit values held in Long. Seconds used and money used in cents go under tags 3 and 4
 * as signed Integer. The TlvVoMsg annotation gives it no module id or message code.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 向互娱服务器上报用户信息 请求
 * 
 */
@TlvVoMsg
public class ReportServerPwInfoReq extends TlvSignal {

	/**
	 * 云帆id
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 房间id
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

	/**
	 * 用户使用秒
	 */
	@TlvSignalField(tag = 3)
	private Integer hasUseredTime;

	/**
	 * 用户使用金额，单位为分
	 */
	@TlvSignalField(tag = 4)
	private Integer hasUseredMoney;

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

	/**
	 * This is a signed Integer, while QueryUserPwInfoResp holds time as a Long. Copying a value
	 * above 2147483647 into this field would not fit.
	 */
	public Integer getHasUseredTime() {
		return hasUseredTime;
	}

	public void setHasUseredTime(Integer hasUseredTime) {
		this.hasUseredTime = hasUseredTime;
	}

	public Integer getHasUseredMoney() {
		return hasUseredMoney;
	}

	public void setHasUseredMoney(Integer hasUseredMoney) {
		this.hasUseredMoney = hasUseredMoney;
	}

	/**
	 * The output labels hasUseredTime as useredTime, so log searches must use that label.
	 */
	@Override
	public String toString() {
		return "ReportServerPwInfoReq [fenberixId=" + fenberixId + ", roomId="
				+ roomId + ", useredTime=" + hasUseredTime
				+ ", hasUseredMoney=" + hasUseredMoney + "]";
	}

}
