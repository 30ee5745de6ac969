/*
 * Reply listing QueryGameInfo entries, bound by @TlvMsg to module 106, message code 8, with the
 * result, message and list on tags 200 to 202. The result is a UINT32 held in a Long, so values
 * above 2147483647 stay positive.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106, msgCode = 8)
public class QueryUserGameResp extends TlvSignal {

	// 失败原因
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	// 返回消息
	@TlvSignalField(tag = 201)
	private String msg;
	
	// 返回结果
	@TlvSignalField(tag = 202)
	private List<QueryGameInfo> queryGameInfos;
	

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

	/**
	 * Returns the stored list directly, not a copy; it is null until setQueryGameInfos is called.
	 */
	public List<QueryGameInfo> getQueryGameInfos() {
		return queryGameInfos;
	}

	public void setQueryGameInfos(List<QueryGameInfo> queryGameInfos) {
		this.queryGameInfos = queryGameInfos;
	}

	/**
	 * The list part of the output comes from List.toString, which calls QueryGameInfo.toString on
	 * each element.
	 */
	@Override
	public String toString() {
		return "QueryUserGameResp [result=" + result + ", msg=" + msg
				+ ", queryGameInfos=" + queryGameInfos + "]";
	}

}
