/*
 * Request to look up a play partner for a user, sent as a TLV value object that carries a user id,
 * a customer service id and a type string. Its module and message codes are held in public fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
//查询玩伴的请求
public class QueryUserPwInfoReq extends TlvSignal {
	
	public int moduleId = 0xa500;
	public int msgCode = 0x83;
	
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * type is declared before customerServiceId but carries tag 3. The tags this class records are
	 * 1 for the user id, 2 for the customer service id and 3 for type, the same layout as the
	 * first three tags of HangUpPlayReq.
	 */
	@TlvSignalField(tag = 3)
	private String type;
	
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long customerServiceId;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getCustomerServiceId() {
		return customerServiceId;
	}

	public void setCustomerServiceId(Long customerServiceId) {
		this.customerServiceId = customerServiceId;
	}

	@Override
	public String toString() {
		// Prints the fields in tag order, not in declaration order.
		return "QueryUserPwInfoReq [fenberixId=" + fenberixId + ", customerServiceId="
				+ customerServiceId + ", type=" + type + "]";
	}
	
	
}
