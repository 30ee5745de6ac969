/*
 * A request asking for one red packet's details by its id, on behalf of the user in fenberixId.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 根据红包ID查询红包详情请求
 */
@TlvVoMsg
public class QueryRedPacketDetailReq extends TlvSignal{

	public int moduleId = 20480;
	
	public int msgCode = 1155;
	
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * Both ids are UINT32 Longs, so values up to 4294967295 can be represented.
	 */
	@TlvSignalField(tag=2,unsigned=Unsigned.UINT32)
	private Long packetId;
	
	@Override
	public String toString() {
		return "QueryRedPacketStateReq:{fenberixId:" + this.fenberixId +"|packetId:" + this.packetId + "}";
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

}
