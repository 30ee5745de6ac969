/*
 * Maps the reply bound to module 118 and message code 272, which carries a result code, a message,
 * score, allTime and currencyType.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 118, msgCode = 272)
public class QueryPlayCostResp extends TlvSignal{
	/**
	 * Tags in this class run from 200 to 204 instead of starting at 1. They must match the numbers
	 * used for this message, so renumbering them breaks decoding.
	 */
	@TlvSignalField(tag = 200,unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 201)
	private String msg;
	
	@TlvSignalField(tag = 202)
	private Integer score;
	
	/**
	 * score and allTime are Integers with no unit stated here. currencyType is a String, as in
	 * QueryCotalkHistoryInfo.
	 */
	@TlvSignalField(tag = 203)
	private Integer allTime;
	
	@TlvSignalField(tag = 204)
	private String currencyType;

	@Override
	public String toString() {
		return "QueryPlayCostResp [result=" + result + ", msg=" + msg
				+ ", score=" + score + ", allTime=" + allTime
				+ ", currencyType=" + currencyType + "]";
	}

	public Integer getAllTime() {
		return allTime;
	}

	public void setAllTime(Integer allTime) {
		this.allTime = allTime;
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

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
}
