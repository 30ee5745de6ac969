/*
 * One entry of the red packet list that QueryRedPacketInfosResp returns under tag 203. It holds
 * the user as a nested QueryUserInfo, an amount, a send time and a currency type.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询的单个发红包信息
 */
@TlvVoMsg
public class QueryRedPacketInfo extends TlvSignal{

	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private QueryUserInfo queryUserInfo;
	/**
	 * price is an unsigned 32-bit Long here, while the matching amount in QueryUserRedPacketInfo
	 * and QueryRedPacketDetail is a signed Integer, so copying a value such as 3000000000 from
	 * here into those classes would not fit.
	 */
	@TlvSignalField(tag=2,unsigned=Unsigned.UINT32)
	private Long price;
	@TlvSignalField(tag=3,unsigned=Unsigned.UINT32)
	private Long sendTime;
	
	@TlvSignalField(tag=4)
	private String currencyType;
	
	@Override
	public String toString() {
		return "QueryRedPacketInfo:{queryUserInfo:"+this.queryUserInfo+"|price:"+this.price+"|sendTime:"+this.sendTime+"}";
	}

	public Long getPrice() {
		return price;
	}

	public void setPrice(Long price) {
		this.price = price;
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
	
	
}
