/*
 * Reply to a prize claim, holding a result code and message under tags 200 and 201, a claim status
 * under tag 1, and the name, phone and address under tags 2 to 4. Every field is read through
 * getters and printed by toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 领取奖品应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x736)
public class ReceiveLotteryItemResp extends TlvSignal {

	/**
	 * Tags 200 and 201 sit apart from the body tags that start at 1, so both ranges are declared
	 * side by side without sharing a number.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	@TlvSignalField(tag = 1)
	private Integer receiveStatus;

	@TlvSignalField(tag = 2)
	private String name;

	@TlvSignalField(tag = 3)
	private String tel;

	@TlvSignalField(tag = 4)
	private String address;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getReceiveStatus() {
		return receiveStatus;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getAddress() {
		return address;
	}

	@Override
	public String toString() {
		return "ReceiveLotteryItemResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|receiveStatus:" + receiveStatus
				+ "|name:" + name
				+ "|tel:" + tel
				+ "|address:" + address + "}";
	}
}
