/*
 * Request for the detail of one mall order, identified either by mallOrderId or by transactionId
 * and sent with the user's fenberixId. Routing is held in public fields 0x5000 and 0x507, while
 * the response declares 0x6A and 0x508.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 商城商品流水记录详情请求
 */
@TlvVoMsg
public class MallOrderDetailReq extends TlvSignal {
	/**
	 * Public instance fields, which toString also prints, unlike the other mall requests.
	 */
	public int moduleId = 0x5000;
	public int msgCode = 0x507;

	/**
	 * Marked UINT32 and boxed, so it is null until set and can hold the whole unsigned 32-bit
	 * range.
	 */
	@TlvSignalField(tag = 1, unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * 商城订单序列号(mallOrderId或transactionId二选一)
	 */
	@TlvSignalField(tag = 2)
	private Long mallOrderId;
	
	/**
	 *  平台订单号(mallOrderId或transactionId二选一)
	 */
	@TlvSignalField(tag = 3)
	private String transactionId;

	/**
	 * A typical output is MallOrderDetailReq [moduleId=20480, msgCode=1799, ...], because the hex
	 * routing values print in decimal.
	 */
	@Override
	public String toString() {
		return new StringBuilder("MallOrderDetailReq [moduleId=").append(moduleId).append(", msgCode=").append(msgCode).append(", fenberixId=")
				.append(fenberixId).append(", mallOrderId=").append(mallOrderId) .append(", transactionId=").append(transactionId).append("]").toString();
	}
	
	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getMallOrderId() {
		return mallOrderId;
	}

	/**
	 * This setter and setTransactionId are independent of each other, so nothing here stops both
	 * values, or neither, from being set.
	 */
	public void setMallOrderId(Long mallOrderId) {
		this.mallOrderId = mallOrderId;
	}

}
