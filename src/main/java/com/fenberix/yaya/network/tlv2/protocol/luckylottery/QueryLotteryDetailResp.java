/*
 * Reply with the details of one lottery win. It holds a result code and message under tags 200 and
 * 201, then thirteen fields under tags 1 to 13 covering the prize, when it was drawn, its claim
 * status, the order and delivery times, and the delivery contact. Every field is read-only through
 * getters, and toString prints them in declaration order.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询中奖详情应答(请求 QueryLotteryDetailReq 0x5000/0x497)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x498)
public class QueryLotteryDetailResp extends TlvSignal {

	/**
	 * The result is unsigned 32-bit and kept in a Long, since UINT32 values up to 4294967295 would
	 * not fit in an int.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	@TlvSignalField(tag = 1)
	private String transactionId;

	@TlvSignalField(tag = 2)
	private Integer itemType;

	@TlvSignalField(tag = 3)
	private String itemContent;

	@TlvSignalField(tag = 4)
	private String itemDesc;

	/**
	 * Every timestamp here is a plain String, so this class does no date parsing and applies no
	 * time zone.
	 */
	@TlvSignalField(tag = 5)
	private String lotteryTime;

	/**
	 * The claim status is an Integer at tag 6 here. The same field name sits at tag 1 in
	 * ReceiveLotteryItemResp and SaveLotteryDeliveryResp.
	 */
	@TlvSignalField(tag = 6)
	private Integer receiveStatus;

	@TlvSignalField(tag = 7)
	private String receiveTime;

	@TlvSignalField(tag = 8)
	private String createOrderTime;

	@TlvSignalField(tag = 9)
	private String startDeliveryTime;

	@TlvSignalField(tag = 10)
	private String deliveryRemark;

	/**
	 * Tags 11 to 13 hold the same name, tel and address fields that SaveLotteryDeliveryReq sends
	 * under tags 3 to 5.
	 */
	@TlvSignalField(tag = 11)
	private String name;

	@TlvSignalField(tag = 12)
	private String tel;

	@TlvSignalField(tag = 13)
	private String address;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public Integer getItemType() {
		return itemType;
	}

	public String getItemContent() {
		return itemContent;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public String getLotteryTime() {
		return lotteryTime;
	}

	public Integer getReceiveStatus() {
		return receiveStatus;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public String getCreateOrderTime() {
		return createOrderTime;
	}

	public String getStartDeliveryTime() {
		return startDeliveryTime;
	}

	public String getDeliveryRemark() {
		return deliveryRemark;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getAddress() {
		return address;
	}

	@Override
	public String toString() {
		return "QueryLotteryDetailResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|transactionId:" + transactionId
				+ "|itemType:" + itemType
				+ "|itemContent:" + itemContent
				+ "|itemDesc:" + itemDesc
				+ "|lotteryTime:" + lotteryTime
				+ "|receiveStatus:" + receiveStatus
				+ "|receiveTime:" + receiveTime
				+ "|createOrderTime:" + createOrderTime
				+ "|startDeliveryTime:" + startDeliveryTime
				+ "|deliveryRemark:" + deliveryRemark
				+ "|name:" + name
				+ "|tel:" + tel
				+ "|address:" + address + "}";
	}
}
