/*
 * Models one lottery record, keyed by its transaction id. equals and hashCode look only at that
 * id, so two records with the same id count as one in sets and maps even when nickname or statuses
 * differ.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery.model;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 抽奖记录
 */
@TlvVoMsg
public class QueryLotteryRecord extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String transactionId;

	@TlvSignalField(tag = 2)
	private String nickname;

	@TlvSignalField(tag = 3)
	private String itemName;

	@TlvSignalField(tag = 4)
	private String createTime;

	@TlvSignalField(tag = 5)
	private Integer receiveStatus;

	@TlvSignalField(tag = 6)
	private Integer deliveryStatus;

	public String getTransactionId() {
		return transactionId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getItemName() {
		return itemName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Integer getReceiveStatus() {
		return receiveStatus;
	}

	/**
	 * Changing receiveStatus leaves equals and hashCode untouched, so a record already in a
	 * HashSet stays findable after this call.
	 */
	public void setReceiveStatus(Integer receiveStatus) {
		this.receiveStatus = receiveStatus;
	}

	public Integer getDeliveryStatus() {
		return deliveryStatus;
	}

	/**
	 * Two records are the same record when their transaction ids are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof QueryLotteryRecord)) {
			return false;
		}
		String other = ((QueryLotteryRecord) o).transactionId;
		// Null ids equal only each other: two records with id null match, while null and an id of
		// A1 do not.
		return transactionId == null ? other == null : transactionId.equals(other);
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, which agrees with the null case in equals.
		return transactionId == null ? 0 : transactionId.hashCode();
	}
}
