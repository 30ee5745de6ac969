/*
 * Reply to the headline room query, holding a result code and one nested QueryUserShowInfo. Both
 * can only be filled from outside, since the class has getters and no setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;

/**
 * 查询头条房间应答
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x312)
public class QueryHeadlineRoomResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * Holds one nested record, not a list. toString prints it through the nested type's own
	 * toString, or as null if it is absent.
	 */
	@TlvSignalField(tag = 3)
	private QueryUserShowInfo queryUserShowInfo;

	public Long getResult() {
		return result;
	}

	public QueryUserShowInfo getQueryUserShowInfo() {
		return queryUserShowInfo;
	}

	@Override
	public String toString() {
		return "QueryHeadlineRoomResp:{" + "result:" + result
				+ "|queryUserShowInfo:" + queryUserShowInfo + "}";
	}
}
