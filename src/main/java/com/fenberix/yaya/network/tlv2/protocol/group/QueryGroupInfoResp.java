/*
 * Reply holding a result code under tag 200, a message under tag 201 and one nested QueryGroupInfo
 * under tag 202. Its codes come from the @TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * * 查询群信息响应
 * 
 */
@TlvMsg(moduleId = 116, msgCode = 20)
public class QueryGroupInfoResp extends TlvSignal {

	/**
	 * 查询结果
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * 返回消息
	 */
	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * 群信息
	 */
	@TlvSignalField(tag = 202)
	private QueryGroupInfo queryGroupInfo;

	/**
	 * The nested group prints through QueryGroupInfo.toString, so the output has the full field
	 * list inside braces, or null when no group is held.
	 */
	public String toString() {
		return "QueryGroupInfoResp:"+"{result:" + result + "|msg:" + msg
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
	 * Returns the held object itself, so changes through it alter this reply's content.
	 */
	public QueryGroupInfo getQueryGroupInfo() {
		return queryGroupInfo;
	}

	/**
	 * Stores the reference as given; null leaves the reply without group details.
	 */
	public void setQueryGroupInfo(QueryGroupInfo queryGroupInfo) {
		this.queryGroupInfo = queryGroupInfo;
	}

}
