/*
 * Asks for one gift pack's detail by user id and pack id, both UINT32 tags. It holds module id
 * 20480 and message code 919 as public instance fields instead of a TlvMsg annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryGiftDetailReq extends TlvSignal {
	
	public int moduleId = 20480;
	
	public int msgCode = 919;
	
	/**
	 * 	用户ID
	 */
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * 礼包ID
	 */
	@TlvSignalField(tag=2,unsigned=Unsigned.UINT32)
	private Long giftCollectId;
	
	/**
	 * Prints only the two tagged fields, e.g. QueryGiftDetailReq:{fenberixId:null|giftCollectId:5}
	 * when only the pack id is set.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();	
		
		buffer.append("QueryGiftDetailReq:{");
		buffer.append("fenberixId:").append(this.fenberixId).append("|");
		buffer.append("giftCollectId:").append(this.giftCollectId).append("}");
		return buffer.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getGiftCollectId() {
		return giftCollectId;
	}

	public void setGiftCollectId(Long giftCollectId) {
		this.giftCollectId = giftCollectId;
	}
}
