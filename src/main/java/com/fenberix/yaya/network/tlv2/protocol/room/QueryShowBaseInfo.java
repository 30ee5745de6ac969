/*
 * Value object for a show entry: transaction id, content text, address, cover URL, show type,
 * terminal type and a start time. Besides extending TlvSignal it implements Serializable. With no
 * serialVersionUID declared, Java derives the stream id from the class structure, so adding or
 * removing a field alters it.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

@TlvVoMsg
public class QueryShowBaseInfo extends TlvSignal implements Serializable {

	/** 凭据id **/
	@TlvSignalField(tag = 0x01)
	private String transactionId;

	/** 主题(说明) **/
	@TlvSignalField(tag = 0x02,unsigned=Unsigned.UINT32)
	private String content;

	/** 地址 **/
	@TlvSignalField(tag = 0x03)
	private String address;

	/** 封面 **/
	@TlvSignalField(tag = 0x04)
	private String coverUrl;

	/** 显示类型 **/
	@TlvSignalField(tag = 0x05)
	private Integer showType;

	/** 终端类型 **/
	@TlvSignalField(tag = 0x06)
	private Integer terminalType;
	
	/**
	 * A Long with UINT32, so values up to 4294967295 fit.
	 */
	@TlvSignalField(tag = 0x07, unsigned=Unsigned.UINT32)
    private Long startTime;

	/**
	 * Builds the text with StringBuffer appends, where a null field appends the characters null.
	 * For example, an unset start time ends the text with |startTime:null}.
	 */
	@Override
	public String toString() {
		return new StringBuffer("QueryShowBaseInfo:{").append("transactionId:")
				.append(this.transactionId).append("|content:")
				.append(this.content).append("|address:").append(this.address)
				.append("|coverUrl:").append(this.coverUrl).append("|showType:")
				.append(this.showType).append("|terminalType:")
				.append(this.terminalType).append("|startTime:")
				.append(this.startTime).append("}").toString();
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	/**
	 * Both type codes are nullable Integers, and no range is enforced here.
	 */
	public Integer getShowType() {
		return showType;
	}

	public void setShowType(Integer showType) {
		this.showType = showType;
	}

	public Integer getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(Integer terminalType) {
		this.terminalType = terminalType;
	}
}
