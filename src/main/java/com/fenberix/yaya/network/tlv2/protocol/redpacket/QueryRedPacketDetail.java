/*
 * Describes one red packet as its owner sees it, and is nested inside other messages rather than
 * sent on its own. QueryRedPacketDetailResp carries one under tag 202, and
 * QueryRedPacketsByTypeResp carries a list of them. Its tags 1 to 12 are scoped to this class, so
 * they do not clash with the response tags 200 and up. It also implements Serializable, so
 * instances can go through Java serialization.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 * 所有者的红包详情信息
 */
@TlvVoMsg
public class QueryRedPacketDetail  extends TlvSignal implements Serializable{
  
	/**
	 * A fixed serialVersionUID keeps Java serialization matching across builds while the fields
	 * stay compatible; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 245260995028629545L;
	
	/**
	 * The no-argument constructor leaves every field null until setters or decoding fill them.
	 */
	public QueryRedPacketDetail(){
		
	}

	/**
	 * receiver is a nested QueryUserInfo object, not a number, and is encoded under tag 1.
	 */
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private QueryUserInfo receiver;

	@TlvSignalField(tag=2)
	private Integer allPrice;

	@TlvSignalField(tag=3)
	private String currencyType;
	
	@TlvSignalField(tag=4)
	private String content;
	
	@TlvSignalField(tag=5)
	private  Integer packetCount;
	
	@TlvSignalField(tag=6)
	private  Integer usePacketCount;
	
	@TlvSignalField(tag=7)
	private  Integer userPrice;
	
	@TlvSignalField(tag=8)
	private String state;
	
	/**
	 * useTime is a signed Integer, while sendTime and overTime are UINT32 Longs, so the two kinds
	 * of time fields are converted differently.
	 */
	@TlvSignalField(tag=9)
	private Integer useTime;
	
	@TlvSignalField(tag=10,unsigned=Unsigned.UINT32)
	private Long sendTime;
	
	/**
	 * The packet id sits at tag 11 here but at tag 202 in AddRedPacketResp and tag 2 in the
	 * requests, because each class numbers its own tags.
	 */
	@TlvSignalField(tag=11,unsigned=Unsigned.UINT32)
	private Long packetId;
	
	@TlvSignalField(tag=12,unsigned=Unsigned.UINT32)
	private Long overTime;

	@Override
	public String toString() {
		// Builds a one-line log form in which the nested receiver prints through QueryUserInfo's
		// own toString; sendTime is not part of this text.
		return "QueryRedPacketDetail:{receiver:" + receiver + "|allPrice:" + allPrice + "|currencyType:"
				+ currencyType + "|content:" + content + "|packetCount:" + packetCount + "|usePacketCount:"
				+ usePacketCount + "|userPrice:" + userPrice + "|state:" + state + "|useTime:" + useTime
				+ "|packetId:" + packetId + "|overTime:" + overTime + "}";
	}
	public Long getOverTime() {
		return overTime;
	}

	public void setOverTime(Long overTime) {
		this.overTime = overTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getAllPrice() {
		return allPrice;
	}

	public void setAllPrice(Integer allPrice) {
		this.allPrice = allPrice;
	}

	public Integer getPacketCount() {
		return packetCount;
	}

	public void setPacketCount(Integer packetCount) {
		this.packetCount = packetCount;
	}

	public Integer getUsePacketCount() {
		return usePacketCount;
	}

	public void setUsePacketCount(Integer usePacketCount) {
		this.usePacketCount = usePacketCount;
	}

	public Integer getUserPrice() {
		return userPrice;
	}

	public void setUserPrice(Integer userPrice) {
		this.userPrice = userPrice;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Integer getUseTime() {
		return useTime;
	}

	public void setUseTime(Integer useTime) {
		this.useTime = useTime;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public QueryUserInfo getReceiver() {
		return receiver;
	}

	public void setReceiver(QueryUserInfo receiver) {
		this.receiver = receiver;
	}

	public Long getSendTime() {
		return sendTime;
	}

	public void setSendTime(Long sendTime) {
		this.sendTime = sendTime;
	}

	public Long getPacketId() {
		return packetId;
	}

	public void setPacketId(Long packetId) {
		this.packetId = packetId;
	}
	
}
