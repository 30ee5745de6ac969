/*
 * Response listing the user's charge types, declared with module 106 and code 900. Besides the
 * result code at tag 200 and the message at tag 201, tag 202 decodes into a list of
 * QueryGameUserTypeInfo.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106, msgCode = 900)
public class QueryUserChargeTypesResp extends TlvSignal {
	
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * QueryGameUserTypeInfo is referenced without an import, so it lives in this same package.
	 */
	@TlvSignalField(tag = 202)
	private List<QueryGameUserTypeInfo> queryGameUserTypeInfos;

	@Override
	public String toString() {
		// Prints the list through its own toString, so the element output depends on
		// QueryGameUserTypeInfo.
		return "QueryUserChargeTypesResp:{result:" + result + "|msg:" + msg + "|queryGameUserTypeInfos:" + queryGameUserTypeInfos + "}";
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

	public List<QueryGameUserTypeInfo> getQueryGameUserTypeInfos() {
		return queryGameUserTypeInfos;
	}

	public void setQueryGameUserTypeInfos(
			List<QueryGameUserTypeInfo> queryGameUserTypeInfos) {
		this.queryGameUserTypeInfos = queryGameUserTypeInfos;
	}
	
}
