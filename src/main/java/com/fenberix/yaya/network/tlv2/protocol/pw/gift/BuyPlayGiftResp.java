/*
 * Holds the reply to buying a gift for a play partner as a TLV signal: result and msg under tags
 * 200 and 201, then gift, room, platform and transaction fields under tags 202 to 205. The @TlvMsg
 * annotation fixes the module and message codes on the class, and each field's annotation gives
 * its tag and unsigned setting. Every field starts as null and stays null until its setter runs.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x76, msgCode = 0x76)
//赠送语伴送礼物的回应
public class BuyPlayGiftResp extends TlvSignal {
	
	// 请求结果 *
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	// 错误或者异常消息 *
	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * UINT32 values are held in Long because an unsigned 32-bit value can reach 4294967295, above
	 * Integer.MAX_VALUE of 2147483647.
	 */
	@TlvSignalField(tag = 202, unsigned = Unsigned.UINT32)
	private Long giftId;
	
	@TlvSignalField(tag = 203, unsigned = Unsigned.UINT32)
	private Long roomId;
	// 平台
	@TlvSignalField(tag = 204)
	private String terminalType;
	
	@TlvSignalField(tag = 205)
	private String trancationId;
	
	@Override
	public String toString() {
		// Prints all six tagged fields in tag order, separated by |, and shows null for any field
		// that was never set.
		return "BuyPlayGiftResp:{result:" + result + "|msg:" + msg + "|giftId:"
				+ giftId + "|roomId:" + roomId + "|terminalType:"
				+ terminalType + "|trancationId:" + trancationId + "}";
	}

	public Long getGiftId() {
		return giftId;
	}

	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}

	/**
	 * result has no initial value, so this returns null until set, and unboxing it to a long
	 * before a check would throw a NullPointerException.
	 */
	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public String getTrancationId() {
		return trancationId;
	}

	public void setTrancationId(String trancationId) {
		this.trancationId = trancationId;
	}
	
}
