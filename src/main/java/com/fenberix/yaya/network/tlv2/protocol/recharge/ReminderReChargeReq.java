/*
 * Request that reminds the server about a recharge order, sent with module 20480 and message code
 * 903. It identifies the order by user id, transaction id and app id at tags 1 to 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class ReminderReChargeReq extends TlvSignal {
	public int moduleId = 20480;
	public int msgCode = 903;
	
	/**
	 * UINT32 held in a Long, so values above 2147483647 stay positive.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag = 2)
	private String transactionId;
	
	@TlvSignalField(tag = 3)
	private String appId;
	
	
	@Override
	public String toString() {
		// transactionId and appId are quoted, so empty strings stay visible in logs.
		return "ReminderReChargeReq{" +
				"fenberixId=" + fenberixId +
				", transactionId='" + transactionId + '\'' +
				", appId='" + appId + '\'' +
				'}';
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

}
