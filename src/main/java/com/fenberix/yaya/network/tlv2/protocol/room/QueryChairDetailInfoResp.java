/*
 * Reply carrying one seat's details, decoded from a TLV signal routed by its @TlvMsg codes. Tag 3
 * holds a nested QueryChairDetailInfo, itself a TlvSignal with its own tags 1 to 11, next to the
 * unsigned result code and the message.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 据用户YunvaID和房间ID获取其麦序详细信息回复
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x208)
public class QueryChairDetailInfoResp extends TlvSignal {

	/**
	 * 结果
	 */
	@TlvSignalField(tag=1 , unsigned = Unsigned.UINT32)
	private Long result;
	
	/**
	 * 说明
	 */
	@TlvSignalField(tag=2)
	private String msg;
	
	/**
	 * 麦序详细信息
	 */
	@TlvSignalField(tag=3)
	private QueryChairDetailInfo queryChairDetailInfo;

	@Override
	public String toString() {
		// Embeds the nested info through its own toString.
		return "QueryChairDetailInfoResp:{result:" + result + "|msg:" + msg + "|queryChairDetailInfo:" + queryChairDetailInfo + "}";
	}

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

	public QueryChairDetailInfo getQueryChairDetailInfo() {
		return queryChairDetailInfo;
	}

	public void setQueryChairDetailInfo(QueryChairDetailInfo queryChairDetailInfo) {
		this.queryChairDetailInfo = queryChairDetailInfo;
	}
}
