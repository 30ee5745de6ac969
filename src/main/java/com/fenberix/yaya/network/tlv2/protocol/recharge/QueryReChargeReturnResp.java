/*
 * Response to the recharge-return query, declared with module 106 and code 888. It carries a
 * result code, a message and a list of QueryReChargeReturnInfo entries at tags 200 to 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106, msgCode = 888)
public class QueryReChargeReturnResp extends TlvSignal{
	
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * Each element is decoded as a QueryReChargeReturnInfo, using that class's own tags 1 to 5.
	 */
	@TlvSignalField(tag = 202)
	private List<QueryReChargeReturnInfo> queryReChargeReturnInfos;

	@Override
	public String toString() {
		// Only result and msg are printed; the list is left out of this string.
		return "CreateRoomResp:{result:" + result + "|msg:" + msg + "}";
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

	public List<QueryReChargeReturnInfo> getQueryReChargeReturnInfos() {
		return queryReChargeReturnInfos;
	}

	public void setQueryReChargeReturnInfos(
			List<QueryReChargeReturnInfo> queryReChargeReturnInfos) {
		this.queryReChargeReturnInfos = queryReChargeReturnInfos;
	}

}
