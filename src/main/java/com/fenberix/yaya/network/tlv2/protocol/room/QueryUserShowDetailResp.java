/*
 * Holds the show-detail reply decoded under module 0x76 and code 0x302: a result code plus five
 * nested info objects. These cover the chair's base, state and harvest data and the room and show
 * base data. Callers read them through getters, and each stays null until assigned from outside
 * the class; toString prints the nested objects through their own toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询主播直播详情应答
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x302)
public class QueryUserShowDetailResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * No field here uses tag 2; the tagged fields jump from 1 to 3.
	 */
	@TlvSignalField(tag = 3)
	private QueryUserBaseInfo chairBaseInfo;

	@TlvSignalField(tag = 4)
	private QueryRoomBaseInfo roomBaseInfo;

	@TlvSignalField(tag = 5)
	private QueryShowBaseInfo showBaseInfo;

	@TlvSignalField(tag = 6)
	private QueryUserStateInfo chairStateInfo;

	@TlvSignalField(tag = 7)
	private QueryUserHarvestInfo chairHarvestInfo;

	public Long getResult() {
		return result;
	}

	public QueryUserBaseInfo getChairBaseInfo() {
		return chairBaseInfo;
	}

	public QueryRoomBaseInfo getRoomBaseInfo() {
		return roomBaseInfo;
	}

	public QueryShowBaseInfo getShowBaseInfo() {
		return showBaseInfo;
	}

	public QueryUserStateInfo getChairStateInfo() {
		return chairStateInfo;
	}

	public QueryUserHarvestInfo getChairHarvestInfo() {
		return chairHarvestInfo;
	}

	@Override
	public String toString() {
		return "QueryUserShowDetailResp:{" + "result:" + result
				+ "|chairBaseInfo:" + chairBaseInfo
				+ "|roomBaseInfo:" + roomBaseInfo
				+ "|showBaseInfo:" + showBaseInfo
				+ "|chairStateInfo:" + chairStateInfo
				+ "|chairHarvestInfo:" + chairHarvestInfo + "}";
	}
}
