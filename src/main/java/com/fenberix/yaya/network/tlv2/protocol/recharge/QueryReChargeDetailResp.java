/*
 * Response holding one recharge order's detail, declared with module 106 and message code 914, one
 * above the detail request's 913. The result code, the message and a QueryReChargeDetailInfo
 * object sit at tags 200, 201 and 202, matching the commit response.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.logic.model.serializable.QueryReChargeDetailInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 106, msgCode = 914)
public class QueryReChargeDetailResp extends TlvSignal{
	
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * A single object here; QueryReChargeDetailsResp uses the same tag 202 for a list of this
	 * type.
	 */
	@TlvSignalField(tag = 202)
	private QueryReChargeDetailInfo queryReChargeDetailInfo;

	@Override
	public String toString() {
		// msg is wrapped in single quotes, so an empty message shows as '' rather than nothing.
		return "QueryReChargeDetailResp{" +
				"result=" + result +
				", msg='" + msg + '\'' +
				", queryReChargeDetailInfo=" + queryReChargeDetailInfo +
				'}';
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

	public QueryReChargeDetailInfo getQueryReChargeDetailInfo() {
		return queryReChargeDetailInfo;
	}

	public void setQueryReChargeDetailInfo(
			QueryReChargeDetailInfo queryReChargeDetailInfo) {
		this.queryReChargeDetailInfo = queryReChargeDetailInfo;
	}
	
	

}
