/*
 * Batch reply holding a list of QueryUserInfo objects, bound by @TlvMsg to module 106, message
 * code 664. As in the single-user reply, the result, message and list use tags 200 to 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106, msgCode = 664)
public class QueryUserInfosResp extends TlvSignal {

	// 失败原因
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	// 返回消息
	@TlvSignalField(tag = 201)
	private String msg;

	// 返回结果
	@TlvSignalField(tag = 202)
	private List<QueryUserInfo> queryUserInfos;

	/**
	 * Prints the whole list through List.toString, for example
	 * QueryUserInfosResp:{result:0|msg:ok|queryUserInfos:[...]}; each element's own toString is
	 * included, so large batches give long lines.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("QueryUserInfosResp:{");

		builder.append("result:").append(result);
		builder.append("|msg:").append(msg);
		builder.append("|queryUserInfos:").append(queryUserInfos);

		builder.append('}');
		return builder.toString();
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
	 * Returns the stored list itself, not a copy; it is null until setQueryUserInfos is called.
	 */
	public List<QueryUserInfo> getQueryUserInfos() {
		return queryUserInfos;
	}

	public void setQueryUserInfos(List<QueryUserInfo> queryUserInfos) {
		this.queryUserInfos = queryUserInfos;
	}

}
