/*
 * Maps the reply bound to module 118 and message code 576. It carries a result code, a message and
 * a list of QueryUserShowInfo entries from the livepage model package.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;

import java.util.List;

@TlvMsg(moduleId = 118, msgCode = 576)
public class QueryHistoryRoomsResp extends TlvSignal{
	
	/**
	 * A Long marked UINT32, as in QueryCotalkersResp and QueryPlayCostResp, so values up to
	 * 4294967295 stay positive.
	 */
	@TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 2)
	private String msg;

	@TlvSignalField(tag = 3)
	private List<QueryUserShowInfo> queryUserShowInfo;

	@Override
	public String toString() {
		// Built with string concatenation, so a null list prints as "null" instead of throwing.
		return "QueryHistoryRoomsResp:{result:" + result +"|msg:"+msg+"|queryUserShowInfo:"+queryUserShowInfo+"}";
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

	public List<QueryUserShowInfo> getQueryUserShowInfo() {
		return queryUserShowInfo;
	}

	public void setQueryUserShowInfo(List<QueryUserShowInfo> queryUserShowInfo) {
		this.queryUserShowInfo = queryUserShowInfo;
	}
}
