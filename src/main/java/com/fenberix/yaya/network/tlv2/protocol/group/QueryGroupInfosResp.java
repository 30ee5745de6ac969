/*
 * Reply listing groups, with the result code under tag 200, the message under tag 201 and a list
 * of QueryGroupInfo under tag 202. Its codes come from the @TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * * 群列表信息
 * 
 */
@TlvMsg(moduleId = 116, msgCode = 100)
public class QueryGroupInfosResp extends TlvSignal {

	/**
	 * 返回码
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * 错误消息
	 */
	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * 群信息
	 */
	@TlvSignalField(tag = 202)
	private List<QueryGroupInfo> queryGroupInfo;

	public String toString() {
		// Uses the same QueryGroupInfoResp prefix as the single-group reply, so in logs the two
		// differ only in that this one prints a bracketed list.
		return "QueryGroupInfoResp:" + "{result:" + result + "|msg:" + msg
				+ "|queryGroupInfo:" + queryGroupInfo + "}";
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

	/**
	 * Returns the live list, not a copy; the singular name holds several groups.
	 */
	public List<QueryGroupInfo> getQueryGroupInfo() {
		return queryGroupInfo;
	}

	public void setQueryGroupInfo(List<QueryGroupInfo> queryGroupInfo) {
		this.queryGroupInfo = queryGroupInfo;
	}

}
