/*
 * Value object for a live show's changing figures: a transaction id, cover URL, viewer count and
 * like count under tags 1 to 4. They are read through getters, and toString prints all four.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage.model;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 直播动态信息(人数、点赞数、封面)
 */
@TlvVoMsg
public class QueryShowDynamicInfo extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String transactionId;

	@TlvSignalField(tag = 2)
	private String coverUrl;

	/**
	 * The counts are signed boxed Integers with no unsigned marker. The class has no setters, so a
	 * null count means nothing assigned it.
	 */
	@TlvSignalField(tag = 3)
	private Integer peopleCount;

	@TlvSignalField(tag = 4)
	private Integer praiseCount;

	public String getTransactionId() {
		return transactionId;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public Integer getPeopleCount() {
		return peopleCount;
	}

	public Integer getPraiseCount() {
		return praiseCount;
	}

	@Override
	public String toString() {
		return "QueryShowDynamicInfo:{" + "transactionId:" + transactionId
				+ "|coverUrl:" + coverUrl
				+ "|peopleCount:" + peopleCount
				+ "|praiseCount:" + praiseCount + "}";
	}
}
