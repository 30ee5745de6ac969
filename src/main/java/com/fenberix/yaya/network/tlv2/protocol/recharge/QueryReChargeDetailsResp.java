/*
 * Response listing several recharge order details, declared with module 106 and message code 896.
 * It shares the result and message tags of the single-detail response. Here, though, tag 202
 * decodes into a List of QueryReChargeDetailInfo.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.logic.model.serializable.QueryReChargeDetailInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106, msgCode = 896)
public class QueryReChargeDetailsResp extends TlvSignal {
	
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * Despite the field name, the element type is QueryReChargeDetailInfo, not
	 * QueryReChargeReturnInfo.
	 */
	@TlvSignalField(tag = 202)
	private List<QueryReChargeDetailInfo> queryReChargeReturnInfos;

	@Override
	public String toString() {
		// The list is printed through its own toString, so each element's toString appears inside
		// brackets.
		return "QueryReChargeDetailResp:{" + "|result:" + result + "|msg:" + msg + "|queryReChargeReturnInfos:" + queryReChargeReturnInfos + "}";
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

	public List<QueryReChargeDetailInfo> getQueryReChargeReturnInfos() {
		return queryReChargeReturnInfos;
	}

	public void setQueryReChargeReturnInfos(
			List<QueryReChargeDetailInfo> queryReChargeReturnInfos) {
		this.queryReChargeReturnInfos = queryReChargeReturnInfos;
	}

}
