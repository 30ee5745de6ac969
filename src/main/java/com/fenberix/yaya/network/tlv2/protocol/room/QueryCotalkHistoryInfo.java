/*
 * Holds one cotalk history entry as a TLV-mapped value object, with nine annotated fields under
 * tags 1 to 9 in declaration order, reached through plain getters and setters. Unlike the request
 * classes in this package, it declares no moduleId or msgCode. No field has an initializer, so a
 * new instance starts with every field null, and toString prints those as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 * 功能说明： 超话历史bean类
 */
@TlvVoMsg
public class QueryCotalkHistoryInfo extends TlvSignal implements Serializable {
	
	/**
	 * The only field marked UINT32. It is held as a Long, so a 32-bit value above
	 * Integer.MAX_VALUE, such as 4294967295, still fits without turning negative.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag = 2)
	private String nickName;
	
	@TlvSignalField(tag = 3)
	private String headUrl;
	
	/**
	 * inOutCome, callOrCalled and peroidTime are plain Integers with no unsigned marker. This
	 * class checks no range, so any value set is stored as given.
	 */
	@TlvSignalField(tag = 4)
	private Integer inOutCome;
	
	@TlvSignalField(tag = 5)
	private String currencyType;
	
	/**
	 * createTime is kept as a String and never parsed into a date, so any format is left to
	 * whoever fills or reads it.
	 */
	@TlvSignalField(tag = 6)
	private String createTime;
	
	@TlvSignalField(tag = 7)
	private Integer callOrCalled;
	
	@TlvSignalField(tag = 8)
	private Integer peroidTime;
	
	/**
	 * status is a String while the other code-like fields are Integers, so its type must keep
	 * matching what tag 9 carries.
	 */
	@TlvSignalField(tag = 9)
	private String status;

	/**
	 * Labels here carry no colon, so output reads like "fenberixId123|nickName..."; null fields print
	 * as "null".
	 */
	@Override
	public String toString() {
		return new StringBuffer("QueryCotalkHistoryInfo:{")
		.append("fenberixId").append(fenberixId).append("|")
		.append("nickName").append(nickName).append("|")
		.append("headUrl").append(headUrl).append("|")
		.append("inOutCome").append(inOutCome).append("|")
		.append("currencyType").append(currencyType).append("|")
		.append("createTime").append(createTime).append("|")
		.append("callOrCalled").append(callOrCalled).append("|")
		.append("peroidTime").append(peroidTime).append("|")
		.append("status").append(status).append("}")
		.toString();
	}

	/**
	 * The status accessors come first although status is the last tag. Reordering methods here
	 * does not change any tag number.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}


	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public Integer getInOutCome() {
		return inOutCome;
	}

	public void setInOutCome(Integer inOutCome) {
		this.inOutCome = inOutCome;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


	public Integer getCallOrCalled() {
		return callOrCalled;
	}

	public void setCallOrCalled(Integer callOrCalled) {
		this.callOrCalled = callOrCalled;
	}

	public Integer getPeroidTime() {
		return peroidTime;
	}

	public void setPeroidTime(Integer peroidTime) {
		this.peroidTime = peroidTime;
	}

}
