/*
 * A request for a user's red packet list, one page at a time. The defaults are page 0, 8 entries
 * per page and queryType "2", so a caller that only sets fenberixId still sends every field.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询红包列表请求
 */
@TlvVoMsg
public class QueryRedPacketInfosReq extends TlvSignal{
	
	/**
	 * Every request in this package uses module 20480, so msgCode alone separates this request
	 * from the others.
	 */
	public int moduleId = 20480;
	
	public int msgCode = 1157;

	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * queryType is sent as text, so the default is the string "2", not the integer 2.
	 */
	@TlvSignalField(tag=2)
	private String queryType = "2";
	
	/**
	 * With the defaults, page 0 and size 8 are sent; a later call with packetPage set to 1 and the
	 * same size asks for the following page.
	 */
	@TlvSignalField(tag=3)
	private Integer packetPage = 0;
	
	@TlvSignalField(tag=4)
	private Integer packetPageSize = 8;
	
	@Override
	public String toString() {
		return "QueryRedPacketStateReq:{fenberixId:" + this.fenberixId +"|queryType:" + this.queryType + "|packetPage:" + this.packetPage
				+ "|packetPageSize:" + this.packetPageSize + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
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
