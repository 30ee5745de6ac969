/*
 * Response to a recharge commit, declared through @TlvMsg with module 106 and message code 898. It
 * carries a result code at tag 200, a message at tag 201 and the committed order's detail at tag
 * 202. That three-tag layout matches the other responses in this package.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.logic.model.serializable.QueryReChargeDetailInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 106, msgCode = 898)
public class CommitRechargeResp extends TlvSignal {
	
	/**
	 * result is UINT32 held in a Long, covering 0 to 4294967295.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 201)
	private String msg;
	
	@TlvSignalField(tag = 202)
	private QueryReChargeDetailInfo queryReChargeDetailInfo;
	
	@Override
	public String toString() {
		return "CommitRechargeResp:{|result:" + result + "|msg:" + msg + "|queryReChargeDetailInfo:" + queryReChargeDetailInfo + "}";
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
