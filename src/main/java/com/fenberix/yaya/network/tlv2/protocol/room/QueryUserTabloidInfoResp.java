/*
 * Holds the user-tabloid reply under module 0x6a and code 0x548: a result code and message plus
 * four nested blocks of base, honour, harvest and state data. Getters expose each field; nothing
 * in the class assigns them, so unset ones remain null.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户小报信息应答(请求 QueryUserTabloidInfoReq 0x5000/0x547)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x548)
public class QueryUserTabloidInfoResp extends TlvSignal {

	/**
	 * Result and message sit at tags 200 and 201, apart from the payload at tags 1 to 4, as in
	 * ReceiveRedPacketResp.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	@TlvSignalField(tag = 1)
	private QueryUserBaseInfo userBaseInfo;

	@TlvSignalField(tag = 2)
	private QueryUserHonourInfo userHonourInfo;

	@TlvSignalField(tag = 3)
	private QueryUserHarvestInfo userHarvestInfo;

	@TlvSignalField(tag = 4)
	private QueryUserStateInfo userStateInfo;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public QueryUserBaseInfo getUserBaseInfo() {
		return userBaseInfo;
	}

	public QueryUserHonourInfo getUserHonourInfo() {
		return userHonourInfo;
	}

	public QueryUserHarvestInfo getUserHarvestInfo() {
		return userHarvestInfo;
	}

	public QueryUserStateInfo getUserStateInfo() {
		return userStateInfo;
	}

	@Override
	public String toString() {
		return "QueryUserTabloidInfoResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|userBaseInfo:" + userBaseInfo
				+ "|userHonourInfo:" + userHonourInfo
				+ "|userHarvestInfo:" + userHarvestInfo
				+ "|userStateInfo:" + userStateInfo + "}";
	}
}
