/*
 * Reply holding a result code, a message and one QueryRoomDetail1 under tags 200, 201 and 202,
 * with its codes fixed by the @TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

// 房间详细信息
@TlvMsg(moduleId = 0x76, msgCode = 0x42)
public class QueryRoomDetail1Resp extends TlvSignal {
	
	// 请求结果 *
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result = 0L;
	
	// 错误或者异常消息 *
	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * queryRoomDetail starts as null while result starts at 0L, so a zero result does not by
	 * itself mean that the detail is present.
	 */
	@TlvSignalField(tag = 202)
	private QueryRoomDetail1 queryRoomDetail;
	@Override
	public String toString() {
		// The printed label is QueryRoomDetailResp, and the nested detail is expanded through
		// QueryRoomDetail1.toString.
		return "QueryRoomDetailResp:{result:" + result + "|msg:" + msg
				+ "|queryRoomDetail:" + queryRoomDetail + "}";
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
	public QueryRoomDetail1 getQueryRoomDetail() {
		return queryRoomDetail;
	}
	public void setQueryRoomDetail(QueryRoomDetail1 queryRoomDetail) {
		this.queryRoomDetail = queryRoomDetail;
	}
	
	

	
	
	
}
