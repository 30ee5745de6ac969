/*
 * A request for the people who took a given red packet, paged like the list request with the
 * defaults page 0 and size 8. The matching response type, QueryRedPacketReceiversResp, holds
 * QueryUserRedPacketInfo entries.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询红包领取者请求
 */
@TlvVoMsg
public class QueryRedPacketReceiversReq extends TlvSignal {
	
	public int moduleId = 20480;
	
	public int msgCode = 1159;

	/**
	 * fenberixId and packetId are UINT32 Longs at tags 1 and 2. These tag numbers are what
	 * identifies each value in the encoded message, so they must stay stable.
	 */
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag=2,unsigned=Unsigned.UINT32)
	private Long packetId;
	
	/**
	 * The paging fields default to page 0 and 8 per page, so a caller that wants the first page
	 * only needs to set the two ids.
	 */
	@TlvSignalField(tag=3)
	private Integer packetPage = 0;
	
	@TlvSignalField(tag=4)
	private Integer packetPageSize = 8;
	
	@Override
	public String toString() {
		// packetId is the packet whose receivers are listed; fenberixId identifies the caller.
		return "QueryRedPacketReceiversReq:{fenberixId:" + this.fenberixId + "|packetId:" + this.packetId
				+ "|packetPage:" + this.packetPage + "|packetPageSize:" + this.packetPageSize + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getPacketId() {
		return packetId;
	}

	public void setPacketId(Long packetId) {
		this.packetId = packetId;
	}

	public Integer getPacketPage() {
		return packetPage;
	}

	public void setPacketPage(Integer packetPage) {
		this.packetPage = packetPage;
	}

	public Integer getPacketPageSize() {
		return packetPageSize;
	}

	public void setPacketPageSize(Integer packetPageSize) {
		this.packetPageSize = packetPageSize;
	}
	
	

}
