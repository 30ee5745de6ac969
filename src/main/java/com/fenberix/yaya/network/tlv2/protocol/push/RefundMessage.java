/*
 * Describes one refund as read-only values, with a toString that lists all eight fields for logs.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：退款消息内容（随消息以json保存）
 */
public class RefundMessage {

	private String transactionId; // 交易ID

	/**
	 * Boxed, so a missing amount is null, and unboxing it to int throws a NullPointerException.
	 */
	private Integer price; // 金额

	private String currencyType; // 货币类型

	private String refundType; // 退款方式

	private String giftDescription; // 礼物说明

	private String refundReason; // 退款原因

	/**
	 * Like price, both times are boxed and come back null when absent, so check them before
	 * unboxing or comparing with <.
	 */
	private Long receiveTime; // 到账时间（秒）

	private Long refundTime; // 退款时间（秒）

	public String getTransactionId() {
		return transactionId;
	}

	public Integer getPrice() {
		return price;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public String getRefundType() {
		return refundType;
	}

	public String getGiftDescription() {
		return giftDescription;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public Long getReceiveTime() {
		return receiveTime;
	}

	public Long getRefundTime() {
		return refundTime;
	}

	@Override
	public String toString() {
		return "RefundMessage [transactionId=" + transactionId + ", price=" + price +
				", currencyType=" + currencyType + ", refundType=" + refundType + ", giftDescription=" + giftDescription +
				", refundReason=" + refundReason + ", receiveTime=" + receiveTime + ", refundTime=" + refundTime + "]";
	}
}
