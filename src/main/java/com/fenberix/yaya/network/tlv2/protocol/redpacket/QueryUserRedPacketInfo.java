/*
 * One receiver's record for a red packet, used as the list element of QueryRedPacketReceiversResp.
 * It holds a nested QueryUserInfo under tag 1, a text content, an amount and a time.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 红包领取者的领取信息
 */
@TlvVoMsg
public class QueryUserRedPacketInfo extends TlvSignal{
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private QueryUserInfo queryUserInfo;
	@TlvSignalField(tag=2)
	private String content;
	/**
	 * price is a signed Integer here, unlike the UINT32 Long price of QueryRedPacketInfo, so
	 * values copied between the two must be checked against the 2147483647 limit.
	 */
	@TlvSignalField(tag=3)
	private Integer price;
	/**
	 * sendTime is UINT32 like the other time fields, so a Long is needed to hold values above
	 * 2147483647.
	 */
	@TlvSignalField(tag=4,unsigned=Unsigned.UINT32)
	private Long sendTime;
	@Override
	public String toString() {
		// The nested user prints through QueryUserInfo.toString.
		return "QueryUserRedPacketInfo:{queryUserInfo:"+this.queryUserInfo+"|content:"+this.content+"|price:"+this.price+"|sendTime:"+this.sendTime+"}";
	}
	public Long getSendTime() {
		return sendTime;
	}
	public void setSendTime(Long sendTime) {
		this.sendTime = sendTime;
	}
	public QueryUserInfo getQueryUserInfo() {
		return queryUserInfo;
	}
	public void setQueryUserInfo(QueryUserInfo queryUserInfo) {
		this.queryUserInfo = queryUserInfo;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Integer getPrice() {
		return price;
	}
	public void setPrice(Integer price) {
		this.price = price;
	}
	
}
