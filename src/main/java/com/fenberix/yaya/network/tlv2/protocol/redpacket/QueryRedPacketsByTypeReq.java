/*
 * A request for red packets filtered by belongType and belongId, with belongType defaulting to
 * "1". It uses the same paging defaults as the other list requests, page 0 and size 8.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 按类型获取红包列表请求
 */
@TlvVoMsg
public class QueryRedPacketsByTypeReq extends TlvSignal{

	public int moduleId = 20480;
	
	/**
	 * msgCode 1305 sits outside the 1155 to 1161 run used by the other requests here, so it has to
	 * be traced by its exact value.
	 */
	public int msgCode = 1305;

	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * belongType is text. Leaving the default sends "1" even when belongId is set for another
	 * kind, so set the two together.
	 */
	@TlvSignalField(tag=2)
	private String belongType = "1";
	
	/**
	 * belongId is a Long with no UINT32 attribute, unlike fenberixId in tag 1.
	 */
	@TlvSignalField(tag=3)
	private Long belongId;
	
	/**
	 * The tags are shifted by one compared with QueryRedPacketReceiversReq: page is tag 4 and size
	 * is tag 5, because belongId takes tag 3.
	 */
	@TlvSignalField(tag=4)
	private Integer packetPage = 0;
	
	@TlvSignalField(tag=5)
	private Integer packetPageSize = 8;
	
	@Override
	public String toString() {
		return "QueryRedPacketInfosReq:{fenberixId:" + this.fenberixId +"|belongType:" + this.belongType + "|belongId:" + this.belongId + "|packetPage:" + this.packetPage
				+ "|packetPageSize:" + this.packetPageSize + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getBelongType() {
		return belongType;
	}

	public void setBelongType(String belongType) {
		this.belongType = belongType;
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

	public Long getBelongId() {
		return belongId;
	}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}
}
